/*
 * Third step of adding a record: a title-less dialog with one text field where the user types the
 * measured value for the item named by PARTS. onViewCreated reads the arguments, sets the title
 * and the field hint from the item name, and gives the OK and Cancel buttons to a
 * ValueDialogListener holding this fragment. onResume then puts focus and the keyboard on the
 * field.
 */
package app.yut.bloodtestbook.activity_01_top_Fragments.fragment_2_daily_r2.dialog_add_new_record;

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

import app.yut.bloodtestbook.R;

import com.google.android.material.textfield.TextInputLayout;

import listeners.ValueDialogListener;

// value input
public class Dialog_add_record_3_full_screen extends DialogFragment {
    /**
     * Public fields, so code that holds this fragment can read the arguments, the typed value and
     * the isMemo flag.
     */
    public Bundle args;
    public String title;
    public boolean memoEnabled;
    public View rootView;
    public EditText valueEdit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_1_add_record, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        args = getArguments();
        if(args != null) {
            title = args.getString("PARTS");
            String unit = args.getString("unit", "");
            // isMemo defaults to true when absent.
            memoEnabled = args.getBoolean("isMemo", true);
        }
        rootView = view;
        valueEdit = (EditText) view.findViewById(R.id.self_item_name);

        // title
        ((TextView) view.findViewById(R.id.title)).setText("" + title);

        // message1
        ((TextView) view.findViewById(R.id.dialog_message)).setVisibility(View.GONE);

        // message2
        ((TextInputLayout) view.findViewById(R.id.text_input_layout)).setHint(getString(R.string.hint_text_input_layout) + title);

        // ok button
        Button button = (Button) view.findViewById(R.id.button_ok);
        // Code 0 marks OK and 1 marks Cancel for the shared listener class.
        button.setOnClickListener(new ValueDialogListener(this, 0));

        // cancel button
        button = (Button) view.findViewById(R.id.button_cancel);
        button.setOnClickListener(new ValueDialogListener(this, 1));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title bar is removed because the layout carries its own title view.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        // valueEdit is set in onViewCreated, so onViewCreated must have run first. The keyboard shows only when focus was
        // taken.
        valueEdit.requestFocus();
        View view = valueEdit;
        if (view.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
