/*
 * Edits the value of an existing record in a title-less dialog built from its own layout.
 * onViewCreated reads the item name, record number, unit and current value, prefills the field
 * with the cursor at its end, and labels the input with the name and unit. The OK and cancel
 * buttons get ValueEditClickListener instances made from this fragment, with indexes 0 and 1.
 * onResume runs after onViewCreated and focuses the field and shows the keyboard.
 */
package app.yut.bloodtestbook.activity_01_top_Fragments.fragment_4_whole.dialog_edit;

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

import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputLayout;

import app.yut.bloodtestbook.R;

import recordedit.ValueEditClickListener;

public class Dialog_edit_record_3_value extends DialogFragment {

    public EditText editText;
    public String recordNo,value,name,unit;
    public Bundle bundle;
    /**
     * Keeps the inflated layout on the fragment once onViewCreated has run.
     */
    public View rootView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_1_edit_record, container, false);
    }

    @Override
    public final void onResume() {
        // lifecycle call flag
        mCalled = true;
        editText.requestFocus();
        if (editText.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public final void onViewCreated(View rootView, Bundle savedInstanceState) {


        bundle = getArguments();
        if(bundle != null){
            name = bundle.getString("NAME");
            recordNo = bundle.getString("NO");
            unit = bundle.getString("unit","");
            // unit and value default to "", so a missing key leaves the label plain and the field
            // empty.
            value = bundle.getString("VALUE","");
        }


        this.rootView =rootView;
        editText = rootView.findViewById(R.id.self_item_name);
        editText.setText(value);
        // Puts the cursor after the last character, for example at 3 for "120", so typing appends.
        // This needs a non-null value, which holds when arguments are present.
        editText.setSelection(value.length());

        TextView dialog_title = (TextView) rootView.findViewById(R.id.title);
        dialog_title.setText(name + "");
        // dialog_message
        ((TextView) rootView.findViewById(R.id.dialog_message)).setVisibility(View.GONE);
        TextInputLayout  inputLayout = (TextInputLayout) rootView. findViewById(R.id.text_input_layout);

        // The hint shows the unit in brackets when there is one, so a name with unit mg/dL reads
        // "name (mg/dL)". Without a unit it is just the name.
        if(TextUtils.isEmpty(unit)){

            inputLayout.setHint(name);
        }else{
            inputLayout.setHint(name + " (" + unit + ")");
        }


        // OKボタン
        Button okBtn = rootView.findViewById(R.id.button_ok);
        okBtn.setOnClickListener(new ValueEditClickListener(this, 0));

        // キャンセルボタン
        Button cancel = rootView.findViewById(R.id.button_cancel);
        cancel.setOnClickListener(new ValueEditClickListener(this, 1));
    }


    @Override
    public final Dialog onCreateDialog(final Bundle savedInstanceState) {

        // The no-title feature must be requested before DialogFragment gives the dialog its
        // content view.
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // タイトル非表示
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }
}
