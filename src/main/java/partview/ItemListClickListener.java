package partview;

import android.view.View;

import androidx.fragment.app.a_2;
import androidx.fragment.app.l0_2;

import app.yut.bloodtestbook.R;
import app.yut.bloodtestbook.activity_01_top_Fragments.Dialog_record_show_number;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_1_itemlist.Table_1_ItemList_and_records;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_1_itemlist.dialog_add_item.Dialog_add_item_1_full_screen;

import dialog.ContentConfig;
import dialog.DialogSize;

/**
 * Click handler for the item list. Mode 0 shows the record-count dialog; any other mode opens the
 * add-item screen.
 */
public final class ItemListClickListener implements View.OnClickListener {

    public final int mode;
    public final Table_1_ItemList_and_records listFragment;

    public ItemListClickListener(Table_1_ItemList_and_records listFragment,int mode) {
        this.mode = mode;
        this.listFragment = listFragment;
    }

    @Override
    public void onClick(View v){
        switch (mode) {
            case 0:
                // The dialog is shown under the tag "Dialog_record_show_number".
                new Dialog_record_show_number(listFragment.j()).d0(
                        listFragment.n(), "Dialog_record_show_number");
                break;
            default:
            {

                // Every mode other than 0 lands here. It places the add-item screen into
                // R.id.dialog_fragment with a dialog size of 80.
                ContentConfig s = new ContentConfig();
                s.setDialog(new DialogSize(80));
                l0_2 pm = listFragment.j().n();

                a_2 t = new a_2(pm);
                t.f = 4097;

                Dialog_add_item_1_full_screen d_add_item = new Dialog_add_item_1_full_screen();
                d_add_item.U(s);
                t.f(R.id.dialog_fragment, d_add_item, null, 1);
                t.c();
                t.e(false);
                break;
            }

        }
    }
}
