/*
 * Click handler for one record row. Each of the four actions opens an editor or a menu and passes
 * the same bundle along. Mode 0 shows a date dialog. Modes 1 and 2 add a value editor or a memo
 * editor into the R.id.dialog_fragment container through a back-stack transaction. Any other mode
 * opens a popup menu whose clicks go to MergedRecordMenuListener.
 */
package app.bloodtest.dialogs;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.MergedRecordMenuListener;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.BackStackRecord;

import app.yut.bloodtestbook.R;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_4_whole.dialog_edit.Dialog_edit_record_1_date;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_4_whole.dialog_edit.Dialog_edit_record_3_value;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_4_whole.dialog_edit.Dialog_edit_record_4_memo;


public final class RecordEditClickListener implements View.OnClickListener {
    /**
     * 0 is date, 1 is value, 2 is memo, and any other value is the popup menu.
     */
    public final int mode;
    public final PartItemState partState;
    public final Bundle bundle;

    public RecordEditClickListener(PartItemState partState, Bundle bundle, int mode) {
        this.mode = mode;
        this.partState = partState;
        this.bundle = bundle;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                Dialog_edit_record_1_date dateDialog = new Dialog_edit_record_1_date();
                dateDialog.setArguments(bundle);
                // Shown through the activity's support fragment manager under the tag "dd".
                dateDialog.show(partState.activity.getSupportFragmentManager(), "dd");
                break;
            case 1:
                FragmentManager valueFragmentManager = partState.activity.getSupportFragmentManager();
                // Dereferences the manager, so a null manager fails here before any transaction is
                // built.
                valueFragmentManager.getClass();
                BackStackRecord valueTransaction = new BackStackRecord(valueFragmentManager);
                valueTransaction.mTransition = BackStackRecord.TRANSIT_FRAGMENT_OPEN;
                Dialog_edit_record_3_value valueEditor = new Dialog_edit_record_3_value();
                valueEditor.setArguments(bundle);
                // Op 1 adds the editor into the container rather than replacing what is there, and
                // no tag is given.
                valueTransaction.doAddOp(R.id.dialog_fragment, valueEditor, null, 1);
                // Going Back pops this transaction and removes the editor.
                valueTransaction.addToBackStack();
                // false means state loss is not allowed, the same as commit(). It throws if called
                // after the state is saved.
                valueTransaction.commitInternal(false);
                break;
            case 2:
                FragmentManager memoFragmentManager = partState.activity.getSupportFragmentManager();
                memoFragmentManager.getClass();
                BackStackRecord memoTransaction = new BackStackRecord(memoFragmentManager);
                memoTransaction.mTransition = BackStackRecord.TRANSIT_FRAGMENT_OPEN;
                Dialog_edit_record_4_memo memoEditor = new Dialog_edit_record_4_memo();
                memoEditor.setArguments(bundle);
                memoTransaction.doAddOp(R.id.dialog_fragment, memoEditor, null, 1);
                memoTransaction.addToBackStack();
                memoTransaction.commitInternal(false);
                break;
            default:
                // The popup is anchored on the clicked view.
                PopupMenu popup = new PopupMenu(partState.activity, view);
                popup.getMenuInflater().inflate(R.menu.custom_menu_weight, popup.mMenu);
                popup.show();
                // The listener is set after show(), and item clicks go to MergedRecordMenuListener
                // with the same state and bundle.
                popup.mMenuItemClickListener = new MergedRecordMenuListener(partState, bundle, 24);
                break;
        }
    }
}
