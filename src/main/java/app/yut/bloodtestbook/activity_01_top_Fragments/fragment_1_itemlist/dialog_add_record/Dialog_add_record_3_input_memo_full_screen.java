/*
 * Runs the memo-entry step of adding a record: one text field, prefilled from the "MEMO1" argument
 * when that is non-empty. OK and Cancel go to MemoFullScreenClickListener with codes 0 and 1.
 * onResume runs after onViewCreated has set memoInput, then focuses the field and raises the soft
 * keyboard.
 */
package app.yut.bloodtestbook.activity_01_top_Fragments.fragment_1_itemlist.dialog_add_record;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import app.yut.bloodtestbook.R;

import app.dialog.listeners.MemoFullScreenClickListener;

public class Dialog_add_record_3_input_memo_full_screen extends DialogFragment {
    public EditText memoInput;
    /**
     * Memo text from "MEMO1", which may be null when the caller supplied none.
     */
    public String memo;
    public Bundle args;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_add_record_3_input_memo_full_screen, container, false);
    }

    @Override
    public void onResume() {
        // Sets the flag the fragment manager checks to confirm the superclass callback ran.
        mCalled = true;
        memoInput.requestFocus();
        // The keyboard is shown only if the memo field actually took focus.
        if (memoInput.requestFocus()) {
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(memoInput, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public void onViewCreated(final View rootView, final Bundle savedInstanceState) {
        args = getArguments();
        memo = args.getString("MEMO1");

        memoInput = rootView.findViewById(R.id.editext_tempurature);
        // TextUtils.isEmpty covers both null and "", so the field is prefilled only with real
        // text.
        if(!TextUtils.isEmpty(memo)) {
            memoInput.setText(memo);
        }

        Button btnOk = rootView.findViewById(R.id.button_ok2);
        btnOk.setOnClickListener(new MemoFullScreenClickListener(this, 0));

        Button btnCancel = rootView.findViewById(R.id.button_cancel);
        btnCancel.setOnClickListener(new MemoFullScreenClickListener(this,1));
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(STYLE_NO_TITLE);
        return dialog;
    }
}
