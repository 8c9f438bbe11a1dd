/*
 * Runs the value-entry step of adding a record: one text field whose title and hint are built from
 * the "PARTS" argument. onViewCreated looks up the views and wires OK and Cancel to
 * InputFullScreenClickListener with codes 0 and 1. onResume, which runs after it, focuses the
 * field and raises the soft keyboard.
 */
package app.yut.bloodtestbook.activity_01_top_Fragments.fragment_1_itemlist.dialog_add_record;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.yut.bloodtestbook.R;

import com.google.android.material.textfield.TextInputLayout;

import app.dialog.listeners.InputFullScreenClickListener;

public class Dialog_add_record_2_full_screen extends DialogFragment {

    public Bundle args;
    /**
     * Item name from "PARTS". If it is missing, the title and hint show the text "null".
     */
    public String itemName;
    public EditText valueInput;
    public View rootView;

    /**
     * Read from the arguments, defaulting to true when absent.
     */
    public boolean isMemo;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_1_add_record, container, false);
    }

    @Override
    public void onResume() {
        // Sets the flag the fragment manager checks to confirm the superclass callback ran.
        mCalled = true;
            // valueInput must already have been looked up from the root view, or this call
            // throws.
            valueInput.requestFocus();
            if (valueInput.requestFocus()) {
                InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(valueInput, InputMethodManager.SHOW_IMPLICIT);
            }
    }

    @Override
    public void onViewCreated(final View rootView, final Bundle savedInstanceState) {

        args = getArguments();

        itemName = args.getString("PARTS");
        isMemo = args.getBoolean("isMemo", true);

        this.rootView = rootView;
        this.valueInput = rootView.findViewById(R.id.self_item_name);
        TextView titleTextView = rootView.findViewById(R.id.title);
            // Concatenating with "" turns a null name into the string "null" rather than passing
            // null to setText.
            titleTextView.setText("" + itemName);
        TextView dialog_message = rootView.findViewById(R.id.dialog_message);
            dialog_message.setText(itemName + "を入力しOKをタップしてください。");
            dialog_message.setVisibility(View.GONE);
        TextInputLayout layoutItemName = rootView.findViewById(R.id.text_input_layout);
            // The hint is the hint_text_input_layout string followed directly by the item name.
            layoutItemName.setHint(getString(R.string.hint_text_input_layout) + itemName);

        Button btnOk = this.rootView.findViewById(R.id.button_ok);
        btnOk.setOnClickListener(new InputFullScreenClickListener(this, 0));

        Button btnCancel = this.rootView.findViewById(R.id.button_cancel);
        btnCancel.setOnClickListener(new InputFullScreenClickListener(this,1));

    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(STYLE_NO_TITLE);
        return dialog;
    }

}
