/*
 * Shows a borderless dialog for editing an item's lower and upper standard values. onViewCreated
 * reads the title, both values and a DB_No from the fragment arguments, fills the two EditTexts
 * and gives both buttons a StandardValueSaveClickListener built with this fragment. onStart then
 * focuses the lower-value field and asks for the soft keyboard; it depends on onViewCreated having
 * already set minEditText. The fields are public, and the listener receives this fragment as its
 * first argument.
 */
package app.yut.bloodtestbook.activity_01_top_Fragments.fragment_1_itemlist.dialog_menu;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.yut.bloodtestbook.R;

import dialoglistener.StandardValueSaveClickListener;

// 基準値（上限・下限）を編集するダイアログ
public class Dialog_menu_edit_4_standard_value extends DialogFragment {

    /**
     * Both inputs stay null until onViewCreated looks them up in the inflated layout.
     */
    public EditText minEditText;
    public EditText maxEditText;
    public View dialogView;
    public String title, maxValue, minValue;
    public Bundle arguments;
    /**
     * Comes from the "DB_No" argument; Bundle.getInt yields 0 when that key is absent.
     */
    public int dbNo;

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_standard_value, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();

        // ダイアログ表示時、キーボードの表示
        minEditText.requestFocus();
        EditText editText = minEditText;

        // The keyboard is requested only when the field actually took focus, since showSoftInput
        // targets the focused view.
        if (editText.requestFocus()) {
            InputMethodManager imm =  (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // 引数の取得
        this.arguments = getArguments();
        // A missing key yields an empty string, so setText below never receives null from these
        // lookups.
        this.title = arguments.getString("PARTS", "");
        arguments.getString("unit", "");
        arguments.getString("description", "");
        this.maxValue = arguments.getString("valueMax", "");
        this.minValue = arguments.getString("valueMin", "");
        this.dbNo = arguments.getInt("DB_No");

        this.dialogView = view;
        this.maxEditText = view.findViewById(R.id.value_max);
        maxEditText.setText(this.maxValue);
        this.minEditText = view.findViewById(R.id.value_min);
        minEditText.setText(this.minValue);
        TextView partsTitleTextView = view.findViewById(R.id.title);
        partsTitleTextView.setText(this.title );

        // OKボタンのクリックリスナー
        view.findViewById(R.id.button_ok).setOnClickListener(new StandardValueSaveClickListener( this, 0));
        // キャンセルボタンのリスナー
        view.findViewById(R.id.button_cancel).setOnClickListener(new StandardValueSaveClickListener( this, 1));


    }

    // ダイアログフラグメントで、タイトルを消す
    @NonNull
    @Override
    public Dialog onCreateDialog( Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestWindowFeature has to run before the dialog's content is set, which DialogFragment
        // does after this method returns.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

}
