package androidx.appcompat.widget;

import android.view.View;

/**
 * Merged class of the app: click listeners; kind picks the job.
 */
public final class c_2 implements View.OnClickListener {

    public final int kind;
    public final Object a;
    public final Object b;

    public c_2(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 3:
                break;

            case 4: {
                partview.PartView pv = (partview.PartView) a;
                new partview.PartNavigation(pv.partIndex, pv.activity, pv.pageIndex, pv.partList, pv.database, 0)
                        .showPartMenu((android.widget.TextView) b);
                break;
            }

            case 5:
                break;

            case 6:
                break;

            case 8:
                break;

            default:
                break;
        }
    }
}
