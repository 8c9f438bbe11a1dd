/*
 * On OK, copies the memo text onto the dialog and into its args, then hands those args to the
 * confirmation dialog. Both actions end by hiding the keyboard and dismissing this step.
 */
package listeners;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_2_daily_r2.dialog_add_new_record.Dialog_add_record_4_input_memo_full_screen;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_2_daily_r2.dialog_add_new_record.Dialog_add_record_5_dicision;

/**
 * Buttons of the daily add-record memo step: 0 stores MEMO1 and opens the confirmation, 1 closes.
 */
public final class MemoDialogListener implements View.OnClickListener {

    public final Dialog_add_record_4_input_memo_full_screen dialog;
    public final int action;

    public MemoDialogListener(Dialog_add_record_4_input_memo_full_screen dialog, int action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        if (action == 0) {
            dialog.memo = dialog.memoEdit.getText().toString();
            // With null args the memo is not stored, yet the confirmation still opens, with null
            // arguments.
            if (dialog.args != null) dialog.args.putString("MEMO1", dialog.memo);
            Dialog_add_record_5_dicision dicision = new Dialog_add_record_5_dicision();
            dicision.setArguments(dialog.args);
            // The confirmation is shown before this dialog is dismissed, through the same parent
            // fragment manager.
            dicision.show(dialog.getParentFragmentManager(), "record_4_dicision");
        }
        if (dialog.getActivity().getCurrentFocus() != null) {
            ((InputMethodManager) dialog.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(dialog.getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        dialog.dismissInternal(false, false);
    }
}
