/*
 * Full-layout dialog for editing the value of one record. onViewCreated reads the item name,
 * record number, unit and current value from the arguments, fills the text field and places the
 * cursor at its end, builds the input hint from a string resource with the item name and unit, and
 * hands OK and Cancel to ValueSaveClickListener with codes 0 and 1. onResume runs after the view
 * exists, so it can focus the field and ask for the soft keyboard. onCreateDialog drops the window
 * title so the layout's own title view is the only heading.
 */
package app.yut.bloodtestbook.activity_01_top_Fragments.fragment_1_itemlist.dialog_edit;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.yut.bloodtestbook.R;

import com.google.android.material.textfield.TextInputLayout;

import editlistener.ValueSaveClickListener;

public class Dialog_edit_record_3_value_item extends DialogFragment {


    public String itemName, value, recordNo, unit;
    public EditText editText;
    public View rootView;
    public Bundle args;


    public Dialog_edit_record_3_value_item () {}

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // フレーム作成
        return inflater.inflate(R.layout.dialog_edit_record, container, false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // キーボード
        editText.requestFocus();
        View focus = editText;
        // requestFocus returns false when the view can't take focus, and then no keyboard is
        // requested.
        if (focus.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
        }

    }


    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        args = getArguments();
        if (args!=null) {
            itemName = args.getString("NAME");
            recordNo = args.getString("NO");
            unit = args.getString("unit", "");
            value = args.getString("VALUE", "");
        }
        rootView = view;
        editText = rootView.findViewById(R.id.self_item_name);
        editText.setText(value);
        // value defaults to an empty string, so the cursor goes after the last character, or to 0
        // when there is no value.
        editText.setSelection(value.length());
        // Joining with an empty string turns a null itemName into the text null instead of
        // throwing.
        String title = "" + itemName;
        ((TextView) rootView.findViewById(R.id.title)).setText(title);

        //　編集なし
        ((TextView) rootView.findViewById(R.id.dialog_message)).setVisibility(View.GONE);

        TextInputLayout inputLayout = rootView.findViewById(R.id.text_input_layout);
        String hint = getString(R.string.hint_text_input_layout);
        // With item name X and unit mg/dL the hint is the resource text followed by X (mg/dL);
        // with no unit the parentheses are left out.
        if(TextUtils.isEmpty(unit))
            hint = new StringBuilder(hint).append(itemName).toString();
        else
            hint = new StringBuilder(hint).append(itemName).append(" (").append(unit).append(")").toString();
        inputLayout.setHint(hint);


        Button buttonOK = rootView.findViewById(R.id.button_ok);
        // The listener gets this dialog and a code, 0 for OK and 1 for Cancel, and decides what
        // each code does.
        buttonOK.setOnClickListener(new ValueSaveClickListener(this, 0));
        Button buttonCancel = rootView.findViewById(R.id.button_cancel);
        buttonCancel.setOnClickListener(new ValueSaveClickListener(this, 1));

    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Title なし
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

}
