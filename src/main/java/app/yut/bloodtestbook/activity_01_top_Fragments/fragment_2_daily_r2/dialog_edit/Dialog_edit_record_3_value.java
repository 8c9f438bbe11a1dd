/*
 * Shows a titleless dialog with one text field for editing a record's value. onCreateView inflates
 * the layout, and onViewCreated fills it from the arguments. It prefills the value with the cursor
 * at its end, shows the name as the title, hides the message line and builds the field's hint from
 * a string resource, the name and an optional unit. onResume then focuses the field and asks for
 * the soft keyboard. The dialog saves nothing itself; the OK and Cancel buttons hand this fragment
 * to ValueButtonListener.
 */
package app.yut.bloodtestbook.activity_01_top_Fragments.fragment_2_daily_r2.dialog_edit;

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
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputLayout;

import app.yut.bloodtestbook.R;

import listener.ValueButtonListener;

/**
 * Dialog for editing a record's value. Its OK and cancel buttons pass codes 0 and 1 to
 * ValueButtonListener.
 */
public class Dialog_edit_record_3_value extends DialogFragment {
    String name;
    String unit;
    String value;
    /**
     * Public, so other classes holding this fragment can reach the record id.
     */
    public String recordNo;
    Bundle arguments;
    /**
     * Set in onViewCreated, which runs before onResume reads it, and public so the entered text
     * can be read from outside.
     */
    public EditText editText;
    View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_edit_record, container, false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The platform title bar is removed, because the layout carries its own title TextView.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        editText.requestFocus();  //edittext focus at the dialog_edit start
        final EditText edittext = editText;
        // The keyboard is requested only when the field actually took focus, since showSoftInput
        // works on a focused view.
        if (edittext.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(edittext, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        arguments = getArguments();
        if (arguments != null) {
            name = arguments.getString("NAME");
            recordNo = arguments.getString("NO");   //id for update
            // With the empty-string defaults, a missing VALUE key still leaves an empty field with
            // the cursor at 0.
            unit = arguments.getString("unit", "");
            value = arguments.getString("VALUE", "");
        }

        rootView = view;
        editText = rootView.findViewById(R.id.self_item_name);
        editText.setText(value);
        final int length = value.length();
        editText.setSelection(length);

        TextView textView = (TextView) rootView.findViewById(R.id.title);   //タイトル
        textView.setText("" + name);

        textView = (TextView) rootView.findViewById(R.id.dialog_message);//タイトル直下のテキストmessage
        // This dialog shows no message under the title, so that line is removed from the layout.
        textView.setVisibility(View.GONE);

        TextInputLayout inputLayout = (TextInputLayout) rootView.findViewById(R.id.text_input_layout);  //hint
        String text = getString(R.string.hint_text_input_layout);
        // A hint is the resource text followed by the name, with " (mg)" appended when unit is
        // "mg", and nothing added when unit is empty.
        if (TextUtils.isEmpty(unit)) { //unit is not set
            inputLayout.setHint(new StringBuilder(text).append(name).toString());
        } else {
            inputLayout.setHint(new StringBuilder(text).append(name).append(" (").append(unit).append(")").toString());
        }

        Button buttonOK = (Button) rootView.findViewById(R.id.button_ok);
        buttonOK.setOnClickListener(new ValueButtonListener(this, 0));
        Button buttonCancel = (Button) rootView.findViewById(R.id.button_cancel);
        buttonCancel.setOnClickListener(new ValueButtonListener(this, 1));

    }
}
