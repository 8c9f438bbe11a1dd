/*
 * Memo step of adding a record: a title-less dialog with one text field, prefilled from the MEMO1
 * argument when that is non-empty. Its OK and Cancel buttons go to a MemoDialogListener holding
 * this fragment, and onResume puts focus and the keyboard on the field once the view exists.
 */
package app.yut.bloodtestbook.activity_01_top_Fragments.fragment_2_daily_r2.dialog_add_new_record;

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

import listeners.MemoDialogListener;

// memo input
public class Dialog_add_record_4_input_memo_full_screen extends DialogFragment {
    public Bundle args;
    /**
     * Null when there are no arguments or no MEMO1 key; TextUtils.isEmpty covers both null and
     * empty before prefilling.
     */
    public String memo;
    public EditText memoEdit;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_add_record_3_input_memo_full_screen, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        args = getArguments();
        if(args != null){
            memo = args.getString("MEMO1");
        }
        memoEdit = (EditText) view.findViewById(R.id.editext_tempurature);
        if (!TextUtils.isEmpty(memo)) {
            memoEdit.setText(memo);
        }

        Button button = (Button) view.findViewById(R.id.button_ok2);
        // Code 0 is used for OK and 1 for Cancel.
        button.setOnClickListener(new MemoDialogListener(this, 0));
        button = (Button) view.findViewById(R.id.button_cancel);
        button.setOnClickListener(new MemoDialogListener(this, 1));
    }

    @Override
    public void onResume() {
        super.onResume();
        // memoEdit is set in onViewCreated, so onViewCreated must have run first. The keyboard shows only when focus was
        // taken.
        memoEdit.requestFocus();
        View view = memoEdit;
        if (view.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // With no title bar requested, only the inflated layout shows.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }
}
