/*
 * Collects the measured value for a new record in a full-screen dialog, putting the item name from
 * the arguments in the title and the input hint. onViewCreated reads the arguments and wires OK
 * and Cancel to RecordValueClickListener with codes 0 and 1. onResume then focuses the input and
 * asks for the soft keyboard. The arguments and memo flag are kept in fields for the step that
 * follows.
 */
package app.yut.bloodtestbook.activity_01_top_Fragments.fragment_4_whole.dialog_add_new_record;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import x4.RecordValueClickListener;

import app.yut.bloodtestbook.R;

import com.google.android.material.textfield.TextInputLayout;

public class Dialog_add_record_3_full_screen extends DialogFragment {
    public Bundle args;
    public EditText valueInput;

    // Pass the value to the next dialog ↓
    public String partName;
    /**
     * Defaults to true when the arguments lack isMemo.
     */
    public boolean memoEnabled;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_1_add_record, container, false);
    }

    @Override
    public final void onResume() {
        // Setting mCalled satisfies the fragment manager's check that onResume reached the base
        // class.
        mCalled = true;
        // valueInput is assigned in onViewCreated, so this requires onViewCreated to have run first.
        valueInput.requestFocus();
        EditText editText = valueInput;
        // The keyboard is requested only if the input actually took focus.
        boolean isFocused = editText.requestFocus();
        if (isFocused) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        args = getArguments();
        rootView = view;
        // 引数から部位の情報を取得する
        if (args != null) {
            partName = args.getString("PARTS");
            args.getString("unit", "");

            memoEnabled = args.getBoolean("isMemo",true);
        }

        valueInput = rootView.findViewById(R.id.self_item_name);
        TextView titleView = rootView.findViewById(R.id.title);
        // ダイアログのタイトルにこの部位の名前をセット
        titleView.setText("" + partName);

        TextView messageView = rootView.findViewById(R.id.dialog_message);
        // The layout's message line is not used in this step.
        messageView.setVisibility(View.GONE);

        TextInputLayout textInputLayout = rootView.findViewById(R.id.text_input_layout);
        textInputLayout.setHint(getString(R.string.hint_text_input_layout) + partName);

        Button okButton = rootView.findViewById(R.id.button_ok);
        okButton.setOnClickListener(new RecordValueClickListener(this, 0));

        Button cancelButton = rootView.findViewById(R.id.button_cancel);
        cancelButton.setOnClickListener(new RecordValueClickListener(this, 1));

    }


    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        //タイトルを非表示にする
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    /**
     * The inflated view, stored in onViewCreated and used there for every view lookup.
     */
    public View rootView;
}
