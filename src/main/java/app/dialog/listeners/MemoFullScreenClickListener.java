/*
 * Handles the buttons of the memo step, the last input before the decision dialog. actionId 0
 * keeps the typed memo on the fragment and in the shared args under "MEMO1", shows the decision
 * dialog with those args, hides the keyboard and closes. Any other id hides the keyboard and
 * closes without storing anything.
 */
package app.dialog.listeners;

import android.content.Context;
import android.os.BaseBundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_1_itemlist.dialog_add_record.Dialog_add_record_3_input_memo_full_screen;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_1_itemlist.dialog_add_record.Dialog_add_record_4_dicision;

public final class MemoFullScreenClickListener implements View.OnClickListener {
    public final int actionId;
    public final Dialog_add_record_3_input_memo_full_screen dialog;

    public MemoFullScreenClickListener(Dialog_add_record_3_input_memo_full_screen dialog, int actionId) {
        this.actionId = actionId;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0: {
                Dialog_add_record_3_input_memo_full_screen fragment = this.dialog;
                // The memo is kept on the fragment even when args is null.
                fragment.memo = fragment.memoInput.getText().toString();
                BaseBundle bundle = fragment.args;
                // With null args the memo never reaches the bundle, and the decision dialog
                // receives null arguments.
                if (bundle != null) {
                    bundle.putString("MEMO1", fragment.memo);
                }
                Dialog_add_record_4_dicision decisionDialog = new Dialog_add_record_4_dicision();
                decisionDialog.setArguments(fragment.args);
                // The decision dialog is shown before the keyboard is hidden and
                // this fragment closes.
                decisionDialog.show(fragment.getParentFragmentManager(), "record_4_dicision");
                if (fragment.getActivity().getCurrentFocus() != null) {
                    ((InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(fragment.getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                fragment.dismissInternal(false, false);
                return;
            }
            // Cancel: MEMO1 is not written, and the keyboard is hidden before the dialog closes.
            default: {
                Dialog_add_record_3_input_memo_full_screen fragment = this.dialog;
                if (fragment.getActivity().getCurrentFocus() != null) {
                    ((InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(fragment.getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                fragment.dismissInternal(false, false);
                return;
            }
        }
    }
}
