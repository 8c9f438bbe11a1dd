/*
 * Routes the memo editor's buttons: saving is left wholly to the dialog's static saveMemo, while
 * any other action hides the keyboard and dismisses the dialog.
 */
package listener;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_2_daily_r2.dialog_edit.Dialog_edit_record_4_memo;

/**
 * Buttons of the daily memo editor: 0 and 1 save the memo, 2 closes.
 */
public final class MemoButtonListener implements View.OnClickListener {

    public final Dialog_edit_record_4_memo dialog;
    public final int action;

    public MemoButtonListener(Dialog_edit_record_4_memo dialog, int action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        // Returns right after saving, so this listener neither hides the keyboard nor dismisses
        // the dialog on save; that is left to saveMemo.
        if (action == 0 || action == 1) {
            Dialog_edit_record_4_memo.saveMemo(dialog);
            return;
        }
        if (dialog.getActivity().getCurrentFocus() != null) {
            ((InputMethodManager) dialog.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(dialog.getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        dialog.dismiss();
    }
}
