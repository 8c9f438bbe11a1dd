/*
 * Lets the user type a memo in a title-less full-screen dialog while adding a record. onCreateView
 * inflates the layout, onViewCreated prefills the field from the MEMO1 argument and wires the two
 * buttons, and onResume then focuses the field and raises the keyboard. Each button gets a
 * MemoClickListener built from this fragment and an index: 0 for OK and 1 for cancel. MEMO1 is
 * also the key Dialog_add_record_5_dicision reads its memo from.
 */
package app.yut.bloodtestbook.activity_01_top_Fragments.fragment_4_whole.dialog_add_new_record;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import app.yut.bloodtestbook.R;

import x4.MemoClickListener;

public class Dialog_add_record_4_input_memo_full_screen extends DialogFragment {

    /**
     * Set in onViewCreated, which runs before onResume, so onResume can focus it.
     */
    public EditText memoEditText;
    public Bundle bundle;
    public String memo;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {

        return layoutInflater.inflate(R.layout.dialog_add_record_3_input_memo_full_screen, viewGroup, false);
    }

    @Override
    public final void onResume() {
        // lifecycle call flag
        mCalled = true;
        memoEditText.requestFocus();
        // The keyboard is asked for only when the field holds focus. SHOW_IMPLICIT marks the
        // request as not explicitly made by the user.
        if (memoEditText.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(memoEditText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public final void onViewCreated(View rootView, Bundle savedInstanceState) {

        bundle = getArguments();
        if(bundle != null){
            memo = bundle.getString("MEMO1");
        }


        memoEditText = (EditText) rootView.findViewById(R.id.editext_tempurature);
        // Missing arguments, or a null or empty memo, leave the field blank.
        if(!TextUtils.isEmpty(memo)) memoEditText.setText(memo);

        Button okButton = rootView.findViewById(R.id.button_ok2);
        okButton.setOnClickListener(new MemoClickListener(this, 0));
        // キャンセルボタン
        Button cancelButton = rootView.findViewById(R.id.button_cancel);
        cancelButton.setOnClickListener(new MemoClickListener(this, 1));

    }

    @Override
    public final Dialog onCreateDialog(final Bundle savedInstanceState) {

        // The no-title feature has to be requested before the dialog gets its content view, which
        // DialogFragment sets after this method returns.
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // タイトル非表示
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }
}
