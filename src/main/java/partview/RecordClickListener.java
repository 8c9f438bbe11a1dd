/*
 * Opens an editor for one saved record shown by PartView, chosen by a fixed mode. Mode 0 shows the
 * date editor as a dialog, mode 1 adds the value editor into R.id.dialog_fragment on the back
 * stack, and any other value pops up a menu. Each path passes on the record's Bundle, which holds
 * TIMESTAMP, NAME, VALUE, MEMO and NO.
 */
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
                Dialog_edit_record_1_date_item dateDialog = new Dialog_edit_record_1_date_item();
                dateDialog.setArguments(recordBundle);
                // Shown as a dialog fragment tagged "date" rather than added to the shared
                // container.
                dateDialog.show(part.activity.getSupportFragmentManager(), "date");
                break;
            }
            case 1:
            {

                Dialog_edit_record_3_value_item valueDialog = new
                        Dialog_edit_record_3_value_item();

                valueDialog.setArguments(recordBundle);
                FragmentManager fragmentManager = part.activity.getSupportFragmentManager();
                BackStackRecord transaction = new BackStackRecord(fragmentManager);
                // Unlike the part screens, no enter transition is set, so only the open transit
                // applies.
                transaction.mTransition = BackStackRecord.TRANSIT_FRAGMENT_OPEN;
                transaction.doAddOp(R.id.dialog_fragment, valueDialog, null, 1);
                transaction.addToBackStack();
                transaction.commitInternal(false);
                break;

            }
            default:
            {
                PopupMenu popup = new PopupMenu(part.activity, v);
                // The menu is inflated straight into the popup's own menu, so items can be hidden
                // before show().
                popup.getMenuInflater().inflate(R.menu.custom_menu_weight, popup.mMenu);
                // The item list holds no time editor, so the shared menu's time entry is hidden.
                popup.mMenu.findItem(R.id.edit_time).setVisible(false);
                popup.show();
                // The listener is set after show(). Item taps arrive as later events, so it is in
                // place before any can occur.
                popup.mMenuItemClickListener = new MergedRecordMenuListener(part, recordBundle, 20);
                break;

            }
        }
    }
}
