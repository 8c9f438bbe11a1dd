/*
 * Click handler for a daily part row that chooses its behavior from the action code given at
 * construction. Codes 0 and 1 build a fragment transaction by hand that adds a value or memo
 * editor dialog into the dialog_fragment container, with the shared Bundle as its arguments. Any
 * other code shows a popup menu anchored to the clicked view. The holder supplies the activity for
 * both the fragment manager and the popup.
 */
package daily;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.MergedRecordMenuListener;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import app.yut.bloodtestbook.R;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_2_daily_r2.dialog_edit.Dialog_edit_record_3_value;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_2_daily_r2.dialog_edit.Dialog_edit_record_4_memo;


public final class RecordEditClickListener implements View.OnClickListener {
    public final int action;
    public final PartItemHolder holder;
    public final Bundle args;

    public RecordEditClickListener(PartItemHolder partItemHolder, Bundle bundle, int action) {
        this.action = action;
        this.holder = partItemHolder;
        this.args = bundle;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Bundle args = this.args;
        PartItemHolder holder = this.holder;
        // Action 0 edits the value and 1 edits the memo; any other value, such as 2, falls through
        // to the popup menu.
        switch (action) {
            case 0:
                FragmentManager valueFragmentManager = holder.activity.getSupportFragmentManager();
                // getClass() throws NullPointerException here if getSupportFragmentManager() returned null, before any
                // transaction is built.
                valueFragmentManager.getClass();
                BackStackRecord valueTransaction = new BackStackRecord(valueFragmentManager);
                valueTransaction.mTransition = BackStackRecord.TRANSIT_FRAGMENT_OPEN;
                Dialog_edit_record_3_value valueEditor = new Dialog_edit_record_3_value();
                valueEditor.setArguments(args);

                // The editor goes into the dialog_fragment container with no tag; adding the
                // transaction to the back stack lets popping the stack remove it.
                valueTransaction.doAddOp(R.id.dialog_fragment, valueEditor, null, 1);
                valueTransaction.addToBackStack();
                // Passing false commits without allowing state loss, so running this after the
                // activity has saved its state throws an IllegalStateException.
                valueTransaction.commitInternal(false);

                return;
            case 1:
                FragmentManager memoFragmentManager = holder.activity.getSupportFragmentManager();
                memoFragmentManager.getClass();
                BackStackRecord memoTransaction = new BackStackRecord(memoFragmentManager);
                memoTransaction.mTransition = BackStackRecord.TRANSIT_FRAGMENT_OPEN;
                Dialog_edit_record_4_memo memoEditor = new Dialog_edit_record_4_memo();
                memoEditor.setArguments(args);

                memoTransaction.doAddOp(R.id.dialog_fragment, memoEditor, null, 1);
                memoTransaction.addToBackStack();
                memoTransaction.commitInternal(false);

                return;
            default:
                PopupMenu popupMenu = new PopupMenu(holder.activity, view);
                popupMenu.getMenuInflater().inflate(R.menu.custom_menu_weight, popupMenu.mMenu);
                popupMenu.show();
                // The item click listener is attached after show() and receives the same holder
                // and arguments as this listener.
                popupMenu.mMenuItemClickListener = new MergedRecordMenuListener(holder, args, 21);

                return;
        }
    }
}
