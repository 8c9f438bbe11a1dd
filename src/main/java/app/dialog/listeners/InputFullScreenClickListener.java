package app.dialog.listeners;

import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.a_2;
import androidx.fragment.app.l0_2;
import androidx.fragment.app.s_2;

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
                TextView messageLabel = (TextView) fragment.rootView.findViewById(R.id.message);
                // Empty input shows no_input and keeps this screen open.
                if (TextUtils.isEmpty(valueText)) {
                    messageLabel.setVisibility(View.VISIBLE);
                    messageLabel.setText(fragment.t(R.string.no_input));
                } else {
                    // The shared args bundle carries VALUE to the next step.
                    fragment.args.putString("VALUE", valueText);
                    if (fragment.j().getCurrentFocus() != null) {
                        ((InputMethodManager) fragment.j().getSystemService("input_method")).hideSoftInputFromWindow(fragment.j().getCurrentFocus().getWindowToken(), 2);
                    }
                    // With isMemo set, the memo screen replaces the content of
                    // R.id.dialog_fragment. Without it, the flow goes straight to the decision
                    // dialog.
                    if (fragment.isMemo) {
                        l0_2 childFragmentManager = fragment.j().n();
                        a_2 transaction = new a_2(childFragmentManager);
                        transaction.f = 4097;
                        s_2 memoFragment = new Dialog_add_record_3_input_memo_full_screen();
                        memoFragment.T(fragment.args);
                        transaction.f(R.id.dialog_fragment, memoFragment, null, 1);
                        transaction.c();
                        transaction.e(false);
                    } else if (!fragment.isMemo) {
                        Dialog_add_record_4_dicision dialog_4 = new Dialog_add_record_4_dicision();
                        dialog_4.T(fragment.args);
                        // Tagged "dicision". The memo path shows the same dialog under
                        // "record_4_dicision", so a lookup by tag must allow for both.
                        dialog_4.d0(fragment.n(), "dicision");
                    }
                    fragment.X(false, false);
                }
                return;
            }
            // Any actionId other than 0 hides the keyboard and calls X without saving.
            default: {
                Dialog_add_record_2_full_screen fragment = this.dialog;
                if (fragment.j().getCurrentFocus() != null) {
                    ((InputMethodManager) fragment.j().getSystemService("input_method")).hideSoftInputFromWindow(fragment.j().getCurrentFocus().getWindowToken(), 2);
                }
                fragment.X(false, false);
                return;
            }
        }
    }
}
