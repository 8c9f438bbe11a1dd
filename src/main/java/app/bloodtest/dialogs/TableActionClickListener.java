/*
 * One listener class serves the monthly table's buttons, and mode picks the action. Mode 0 opens
 * the add-record item picker, 1 shows next, 2 shows previous, and any other value opens the item
 * selection dialog.
 */
package app.bloodtest.dialogs;

import android.view.View;

import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_4_whole.Dialog_select_item;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_4_whole.Table_1_top_monthly;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_4_whole.dialog_add_new_record.Dialog_add_record_1_select_item;

public final class TableActionClickListener implements View.OnClickListener {
    public final int mode;
    public final Table_1_top_monthly fragment;

    public TableActionClickListener(Table_1_top_monthly fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // Both dialogs use the parent fragment manager and share the tag "select_item".
                new Dialog_add_record_1_select_item().show(fragment.getParentFragmentManager(), "select_item");
                break;
            case 1:
                fragment.showNext();
                break;
            case 2:
                fragment.showPrevious();
                break;
            default:
                new Dialog_select_item().show(fragment.getParentFragmentManager(), "select_item");
                break;
        }
    }
}
