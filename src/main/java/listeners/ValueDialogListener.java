/*
 * Handles the buttons of the daily add-record value step. On OK the typed value is checked and
 * stored in the step's args under VALUE, and the flow moves on. With memoEnabled, the memo step is
 * added over the dialog container and put on the back stack; otherwise the confirmation dialog is
 * shown. The value step then closes itself. The keyboard is hidden on either way out.
 */
package listeners;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.BackStackRecord;

import app.yut.bloodtestbook.R;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_2_daily_r2.dialog_add_new_record.Dialog_add_record_3_full_screen;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_2_daily_r2.dialog_add_new_record.Dialog_add_record_4_input_memo_full_screen;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_2_daily_r2.dialog_add_new_record.Dialog_add_record_5_dicision;

/**
 * Buttons of the daily add-record value step: 0 stores VALUE (empty is refused) and goes on to the
 * memo step or the confirmation, 1 closes.
 */
public final class ValueDialogListener implements View.OnClickListener {

    public final Dialog_add_record_3_full_screen dialog;
    public final int action;

    public ValueDialogListener(Dialog_add_record_3_full_screen dialog, int action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        if (action == 0) {
            String value = dialog.valueEdit.getText().toString();
            // An empty field shows the no-input message and returns before dismissInternal, so the
            // dialog stays open for another try.
            if (TextUtils.isEmpty(value)) {
                TextView message = dialog.rootView.findViewById(R.id.message);
                message.setVisibility(View.VISIBLE);
                message.setText(dialog.getString(R.string.no_input));
                return;
            }
            dialog.args.putString("VALUE", value);
            hideKeyboard();
            // memoEnabled picks the next step, and both branches hand on the same args, which now
            // hold VALUE.
            if (dialog.memoEnabled) {
                BackStackRecord transaction = new BackStackRecord(dialog.getActivity().getSupportFragmentManager());
                transaction.mTransition = BackStackRecord.TRANSIT_FRAGMENT_OPEN;
                Dialog_add_record_4_input_memo_full_screen memoDialog = new Dialog_add_record_4_input_memo_full_screen();
                memoDialog.setArguments(dialog.args);
                transaction.doAddOp(R.id.dialog_fragment, memoDialog, null, 1);
                // Adding the transaction to the back stack lets Back pop the memo step again.
                transaction.addToBackStack();
                transaction.commitInternal(false);
            } else {
                Dialog_add_record_5_dicision dicision = new Dialog_add_record_5_dicision();
                dicision.setArguments(dialog.args);
                dicision.show(dialog.getParentFragmentManager(), "dicision");
            }
        } else {
            hideKeyboard();
        }
        // Reached by OK with a value and by action 1, so the value step closes whether the flow
        // went on or was cancelled.
        dialog.dismissInternal(false, false);
    }

    private void hideKeyboard() {
        // getCurrentFocus supplies the window token the keyboard is bound to; with no focused view
        // there is nothing to hide.
        if (dialog.getActivity().getCurrentFocus() != null) {
            ((InputMethodManager) dialog.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(dialog.getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
