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

            case 4:
                break;

            case 5: {
                // Daily table item title: its menu (PartNavigation, daily mode 1).
                daily.PartItemHolder holder = (daily.PartItemHolder) a;
                new partview.PartNavigation(holder.index, holder.activity, holder.selectedIndex, holder.partList, holder.partsView, 1)
                        .showPartMenu((android.widget.TextView) b);
                break;
            }

            case 6:
                break;

            case 8:
                break;

            default:
                break;
        }
    }
}
