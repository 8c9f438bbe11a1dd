package partview;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.a_2;
import androidx.fragment.app.l0_2;

import app.yut.bloodtestbook.R;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_1_itemlist.Dialog_item_description;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_1_itemlist.dialog_add_record.Dialog_add_record_1_date_full_screen;

import dialog.ContentConfig;
import dialog.DialogSize;

/**
 * Click handler for a part title. Mode 0 opens the item description dialog; any other mode opens
 * the add-record date screen. Both receive this part's Bundle and are placed into
 * R.id.dialog_fragment.
 */
public final class PartClickListener implements View.OnClickListener {

    public final int mode;
    public final PartView partFragment;

    public PartClickListener(PartView partFragment, int mode) {

        this.mode = mode;
        this.partFragment = partFragment;

    }

    @Override
    public void onClick(final View v) {
        switch (mode) {
            case 0 : {

                // PartView attaches mode 0 only when the part has a description, a max or a min,
                // so this dialog always has one of them to show.
                final Bundle part = partFragment.partBundle;

                ContentConfig s = new ContentConfig();
                s.setDialog(new DialogSize(80));
                l0_2 pm = partFragment.activity.n();

                a_2 t = new a_2(pm);
                t.f = 4097;

                Dialog_item_description d_item_desctription = new Dialog_item_description();
                d_item_desctription.U(s);
                d_item_desctription.T(part);
                t.f(R.id.dialog_fragment, d_item_desctription, null, 1);
                t.c();
                t.e(false);
                break;
            }
            default:
            {
                ContentConfig s = new ContentConfig();
                // The add-record screen uses a dialog size of 5, where the description dialog uses
                // 80.
                s.setDialog(new DialogSize(5));
                l0_2 pm = partFragment.activity.n();

                a_2 t = new a_2(pm);
                t.f = 4097;

                Dialog_add_record_1_date_full_screen d_add_record = new Dialog_add_record_1_date_full_screen();
                d_add_record.U(s);
                d_add_record.T(partFragment.partBundle);
                t.f(R.id.dialog_fragment, d_add_record, null, 1);
                t.c();
                t.e(false);
                break;

            }
        }
    }
}
