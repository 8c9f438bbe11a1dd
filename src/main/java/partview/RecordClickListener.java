package partview;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.MergedRecordMenuListener;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import app.yut.bloodtestbook.R;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_1_itemlist.dialog_edit.Dialog_edit_record_1_date_item;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_1_itemlist.dialog_edit.Dialog_edit_record_3_value_item;


/**
 * Click handler for one record row. Mode 0 edits the date, mode 1 edits the value, and any other
 * mode opens the weight popup menu. recordBundle holds the TIMESTAMP, NAME, VALUE, MEMO and NO
 * keys built in PartView.buildPartsList.
 */
public final class RecordClickListener implements View.OnClickListener{

    public final int mode;
    public final PartView part;
    public final Bundle recordBundle;

    public RecordClickListener(PartView part, Bundle recordBundle, int mode) {

        this.mode = mode;
        this.part = part;
        this.recordBundle = recordBundle;
    }
    @Override
    public void onClick(View v){
        switch (mode) {
            case 0 : {
                // The date editor is shown under the tag "date" instead of being placed into
                // R.id.dialog_fragment like the value editor.
                Dialog_edit_record_1_date_item d_edit_record_date = new Dialog_edit_record_1_date_item();
                d_edit_record_date.setArguments(recordBundle);
                d_edit_record_date.show(part.activity.getSupportFragmentManager(), "date");
                break;
            }
            case 1:
            {

                Dialog_edit_record_3_value_item d_edit_record_value = new
                        Dialog_edit_record_3_value_item();

                d_edit_record_value.setArguments(recordBundle);
                FragmentManager fm = part.activity.getSupportFragmentManager();
                BackStackRecord t = new BackStackRecord(fm);
                t.mTransition = BackStackRecord.TRANSIT_FRAGMENT_OPEN;
                t.doAddOp(R.id.dialog_fragment, d_edit_record_value, null, 1);
                t.addToBackStack();
                t.commitInternal(false);
                break;

            }
            default:
            {
                // The popup is anchored to the clicked view and uses the custom_menu_weight menu.
                PopupMenu weightPopup = new PopupMenu(part.activity, v);
                weightPopup.getMenuInflater().inflate(R.menu.custom_menu_weight, weightPopup.mMenu);
                // The item list holds no time editor, so the shared menu's time entry is hidden.
                weightPopup.mMenu.findItem(R.id.edit_time).setVisible(false);
                weightPopup.show();
                weightPopup.mMenuItemClickListener = new MergedRecordMenuListener(part, recordBundle, 20);
                break;

            }
        }
    }
}
