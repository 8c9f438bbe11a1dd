/*
 * Edits the memo of an existing record in a title-less dialog, saving through the static saveMemo.
 * onViewCreated reads the memo and record number from the arguments, prefills the field and wires
 * three buttons to MemoEditClickListener with indexes 0, 1 and 2. saveMemo takes the dialog
 * instance, writes the field's text to the record's FOOD5 column, refreshes the
 * Table_1_top_monthly fragment, hides the keyboard and closes the dialog. onResume focuses the
 * field and raises the keyboard once the view exists.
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

import androidx.fragment.app.DialogFragment;

import app.yut.bloodtestbook.R;
import app.yut.bloodtestbook.activity_01_top.MainActivity;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_4_whole.Table_1_top_monthly;

import app.memo.MemoDatabase;

import recordedit.MemoEditClickListener;

public class Dialog_edit_record_4_memo extends DialogFragment {

    public EditText editText;
    public Bundle bundle;
    /**
     * memo holds the argument when the dialog opens and the typed text after saveMemo. recordNo is
     * the record key as text.
     */
    public String memo, recordNo;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {

        return layoutInflater.inflate(R.layout.dialog_edit_recordmemo, viewGroup, false);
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
            memo = bundle.getString("MEMO");
            bundle.getString("NAME");
            recordNo = bundle.getString("NO");
        }


        editText = (EditText) rootView.findViewById(R.id.editext_tempurature);
        // A null or empty memo leaves the field blank. Otherwise the cursor goes to the end so
        // typing continues the memo.
        if(!TextUtils.isEmpty(memo)){
            editText.setText(memo);
            editText.setSelection(memo.length());
        }

        // 完了ボタン
        Button okBtn = rootView.findViewById(R.id.button_ok);
        okBtn.setOnClickListener(new MemoEditClickListener(this, 0));

        Button plusBtn = rootView.findViewById(R.id.button_ok2);
        plusBtn.setOnClickListener(new MemoEditClickListener(this, 1));

        // キャンセルボタン
        Button cancel = rootView.findViewById(R.id.button_cancel);
        cancel.setOnClickListener(new MemoEditClickListener(this, 2));

    }

    /**
     * Static and taking the instance, so a caller needs only a reference to the dialog. The
     * instance must be attached to a MainActivity, have run onViewCreated so editText is set, and
     * hold an integer recordNo.
     */
    public static void saveMemo(Dialog_edit_record_4_memo instance) {
        instance.memo = instance.editText.getText().toString();
        MemoDatabase database = new MemoDatabase(instance.getActivity());
        // The whole field text replaces the record's FOOD5 value, even when it is an empty string.
        database.updateRecordField(Integer.parseInt(instance.recordNo),"FOOD5",instance.memo);

        //fragment
        Table_1_top_monthly targetFragment = (Table_1_top_monthly) ((MainActivity)instance.getActivity()).getSupportFragmentManager().findFragmentByTag("Table_1_top_monthly");
        // The table is refreshed before the dialog closes, while getActivity still returns the
        // host.
        targetFragment.refreshTable();
        //disibing keyboard
        if (instance.getActivity().getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) instance.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(instance.getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // Closing comes last, after the save, refresh and keyboard steps.
        instance.dismissInternal(false,false);
    }

    @Override
    public final Dialog onCreateDialog(final Bundle savedInstanceState) {

        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // タイトル非表示
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }
}
