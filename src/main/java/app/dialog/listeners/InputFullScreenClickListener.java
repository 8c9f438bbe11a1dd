/*
 * Handles the buttons of the value step in the add-record dialogs: actionId 0 saves the typed
 * value and moves on, and any other id cancels. On save, the value goes into the shared args
 * bundle under "VALUE". Then, depending on the dialog's isMemo flag, either a memo-entry fragment
 * is added to the activity's back stack or the decision dialog is shown; both receive the same
 * args. This dialog is dismissed after the next step starts.
 */
package app.dialog.listeners;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

import app.yut.bloodtestbook.R;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_1_itemlist.dialog_add_record.Dialog_add_record_2_full_screen;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_1_itemlist.dialog_add_record.Dialog_add_record_3_input_memo_full_screen;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_1_itemlist.dialog_add_record.Dialog_add_record_4_dicision;

public final class InputFullScreenClickListener implements View.OnClickListener {
    public final int actionId;
    public final Dialog_add_record_2_full_screen dialog;

    public InputFullScreenClickListener(Dialog_add_record_2_full_screen dialog, int actionId) {
        this.actionId = actionId;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0: {
                Dialog_add_record_2_full_screen fragment = this.dialog;
                String valueText = fragment.valueInput.getText().toString();
                TextView messageLabel = fragment.rootView.findViewById(R.id.message);
                // An empty value shows the no-input message and nothing moves on.
                if (TextUtils.isEmpty(valueText)) {
                    messageLabel.setVisibility(View.VISIBLE);
                    messageLabel.setText(fragment.getString(R.string.no_input));
                } else {
                    // Stored before the bundle is handed on, so the next step sees VALUE.
                    fragment.args.putString("VALUE", valueText);
                    if (fragment.getActivity().getCurrentFocus() != null) {
                        ((InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(fragment.getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    if (fragment.isMemo) {
                        FragmentManager fragmentManager = fragment.getActivity().getSupportFragmentManager();
                        // Builds the transaction by hand: the memo fragment is added into the
                        // dialog_fragment container with the open transition. It is put on the
                        // back stack so Back returns from it, and is committed without allowing
                        // state loss.
                        BackStackRecord transaction = new BackStackRecord(fragmentManager);
                        transaction.mTransition = BackStackRecord.TRANSIT_FRAGMENT_OPEN;
                        Fragment memoFragment = new Dialog_add_record_3_input_memo_full_screen();
                        memoFragment.setArguments(fragment.args);
                        transaction.doAddOp(R.id.dialog_fragment, memoFragment, null, 1);
                        transaction.addToBackStack();
                        transaction.commitInternal(false);
                    } else if (!fragment.isMemo) {
                        Dialog_add_record_4_dicision decisionDialog = new Dialog_add_record_4_dicision();
                        decisionDialog.setArguments(fragment.args);
                        decisionDialog.show(fragment.getParentFragmentManager(), "dicision");
                    }
                    // Runs on both branches, after the next step has been started.
                    fragment.dismissInternal(false, false);
                }
                return;
            }
            // Any actionId other than 0 hides the keyboard and closes without saving.
            default: {
                Dialog_add_record_2_full_screen fragment = this.dialog;
                if (fragment.getActivity().getCurrentFocus() != null) {
                    ((InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(fragment.getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                fragment.dismissInternal(false, false);
                return;
            }
        }
    }
}
