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
            case 3: {
                // A category row of Dialog_1_select: on to the part step, with the part of the
                // opener (PARTS) filled in.
                app.yut.bloodtestbook.activity_01_top_Fragments.add_new_menu.Dialog_1_select owner =
                        (app.yut.bloodtestbook.activity_01_top_Fragments.add_new_menu.Dialog_1_select) a;
                android.os.Bundle bundle = new android.os.Bundle();
                bundle.putString("CATEGORY", (String) b);
                bundle.putString("PART", owner.q != null ? owner.q.getString("PARTS", "") : "");
                app.yut.bloodtestbook.activity_01_top_Fragments.add_new_menu.Dialog_2_part next =
                        new app.yut.bloodtestbook.activity_01_top_Fragments.add_new_menu.Dialog_2_part();
                next.T(bundle);
                next.d0(owner.n(), "part");
                owner.X(false, false);
                break;
            }

            case 4:
                break;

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
