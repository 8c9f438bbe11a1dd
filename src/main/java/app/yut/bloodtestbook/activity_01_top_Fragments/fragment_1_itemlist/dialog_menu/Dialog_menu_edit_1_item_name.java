/*
 * Dialog for renaming an item. onCreateDialog reads the current name and an optional message from
 * the arguments, puts the message above the prompt when there is one, and fills the name field
 * with the current name. On OK, an empty field shows a toast and opens a fresh copy of this dialog
 * with the same arguments plus the message, so the user stays in the rename flow until a name is
 * typed or Cancel is pressed. A typed name is written to the database and the item list fragment
 * is reloaded. The dialog can't be closed by a back press or an outside tap.
 */
package app.yut.bloodtestbook.activity_01_top_Fragments.fragment_1_itemlist.dialog_menu;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.yut.bloodtestbook.R;
import app.yut.bloodtestbook.activity_01_top.MainActivity;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_1_itemlist.Table_1_ItemList_and_records;

import app.memo.MemoDatabase;

import androidx.appcompat.app.AlertDialog;

public class Dialog_menu_edit_1_item_name extends DialogFragment implements DialogInterface.OnClickListener {

    public String partsName, message,  newName;
    public EditText nameField;
    public AlertDialog.Builder builder;
    public Bundle args;


    public Dialog_menu_edit_1_item_name () {}


    @NonNull
    @Override
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        // カスタム
        SharedPreferences defaultSharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(getActivity());
        SharedPreferences.Editor editor = defaultSharedPreferences.edit();

        // for ID
        int id = defaultSharedPreferences.getInt("ID", 0);

        args = getArguments();

        if (args!=null) {
            partsName = args.getString("PARTS", "");
            message = args.getString("MESSAGE", "");
        }

        // builder
        builder = new AlertDialog.Builder(getActivity());

        builder.setTitle(getString(R.string.edit_item_name)); // タイトル
        // 本文
        String prompt = getString(R.string.hint_add_item);
        // MESSAGE defaults to empty, so a first opening shows only the prompt; after an empty
        // submit it holds the no-input text, and prompt P with message M reads M, a newline, then
        // P.
        if(!message.isEmpty()) prompt = message + "\n" + prompt;
        builder.setMessage(prompt);
        // リスナーを設置
        builder.setPositiveButton(getString(R.string.ok), this);
        builder.setNegativeButton(getString(R.string.cancel), this);

        // ビューを設定
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        @SuppressLint("InflateParams") final View view = inflater.inflate(R.layout.dialog_3_menu, null);
        nameField = view.findViewById(R.id.dialog_record_2_name);
        nameField.setText(partsName);

        setCancelable(false);

        builder.setView(view);
        //メニューを作成
        return builder.create();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        if (which  == DialogInterface.BUTTON_POSITIVE) {
            // Reads the field before anything else because both branches below depend on it.
            newName = nameField.getText().toString();
            // A typed name replaces PARTS; an empty one leaves it, so a reopened dialog still
            // renames the item it was opened for.
            if(args!=null && !TextUtils.isEmpty(newName)) args.putString("PARTS", newName);

            if(TextUtils.isEmpty(newName)) {

                // show the dialog again with an error message
                String noInput = getString(R.string.no_input);
                Toast.makeText(getActivity(), noInput, Toast.LENGTH_SHORT).show();
                // The message goes into the same Bundle the new instance receives, so the reopened
                // dialog shows the error above the prompt.
                args.putString("MESSAGE", noInput);
                Dialog_menu_edit_1_item_name fragment = new Dialog_menu_edit_1_item_name();
                fragment.setArguments(args);
                // The copy is shown under the tag part on the parent fragment manager, while the
                // button press closes this one.
                fragment.show(getParentFragmentManager(), "part");

            } else {
                // update Item name
                new MemoDatabase(getActivity()).updateItemName(newName, partsName);
                // reload page
                MainActivity activity = (MainActivity) getActivity();
                // updateItemName gets the new name first and the old name second; the list
                // fragment found by tag is then reloaded to show the new name.
                Table_1_ItemList_and_records fragment_list = (Table_1_ItemList_and_records)
                        activity.getSupportFragmentManager().findFragmentByTag("Self_2_1_ItemList_and_records");
                fragment_list.loadItemList();
            }
        }
    }

}
