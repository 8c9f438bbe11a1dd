/*
 * Lets the user type a name for a new measurement item in a dialog with no title bar.
 * onViewCreated binds the name field and passes OK and cancel clicks to AddItemClickListener, with
 * codes 0 and 1. onResume runs after it, focuses the field and asks for the soft keyboard.
 */
package app.yut.bloodtestbook.activity_01_top_Fragments.fragment_1_itemlist.dialog_add_item;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import additem.AddItemClickListener;

import app.yut.bloodtestbook.R;

    // 項目追加のダイアログ
public class Dialog_add_item_1_full_screen extends DialogFragment{

    public View rootView ;

    /**
     * Public and set in onViewCreated; onResume relies on it being set before it runs.
     */
    public EditText SelfItemNameEditText;

    @Override
    public final View onCreateView(
            LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(
                R.layout.dialog_1_add_item,container,false);
    }

    @Override
    public final void onResume() {

        super.onResume();


        // カーソルを名前入力に

        SelfItemNameEditText.requestFocus();

        // ソフトキーボードを表示
        if (this.SelfItemNameEditText.requestFocus()) {
            // The keyboard is requested only when the field took focus; with SHOW_IMPLICIT, the
            // system decides whether the keyboard actually appears.
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(this.SelfItemNameEditText, InputMethodManager.SHOW_IMPLICIT);

        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        rootView = view;

        SelfItemNameEditText = rootView.findViewById(R.id.self_item_name);


        //----------------------------

        TextView title = rootView.findViewById(R.id.title);
        title.setText(getString(R.string.add_item));


        Button button_ok = rootView.findViewById(R.id.button_ok);
        button_ok.setOnClickListener(new AddItemClickListener(this,0) );

        Button button_cancel = rootView.findViewById(R.id.button_cancel);
        button_cancel.setOnClickListener(new AddItemClickListener(this,1) );


    }

    // --------------------------------------------------------

    @Override
    public final Dialog onCreateDialog(final Bundle savedInstanceState) {
        // The title must be removed before the dialog's content is added, so it is done right
        // after the dialog is created.
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // サブクラスでもスーパークラスメソッド呼び出し(super.onCreateDialog()は定形)

        // タイトル非表示
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    // -----------------------



}
