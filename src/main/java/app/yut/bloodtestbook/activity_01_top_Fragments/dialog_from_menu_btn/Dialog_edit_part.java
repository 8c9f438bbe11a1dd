/*
 * Renames a part by writing a new name into every training row stored under the old one.
 * onCreateDialog reads the current part name and an optional error message from the arguments,
 * prefills the text field with the old name and shows the message above the fixed prompt. On OK,
 * onClick either opens a fresh copy of the dialog when the field is empty, or updates each row of
 * the old part and has MainActivity redraw. The dialog cannot be dismissed by back press or an
 * outside touch, so it closes only through its buttons.
 */
package app.yut.bloodtestbook.activity_01_top_Fragments.dialog_from_menu_btn;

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

import androidx.fragment.app.DialogFragment;

import app.yut.bloodtestbook.R;

import app.memo.MemoDatabase;

import app.yut.bloodtestbook.activity_01_top.MainActivity;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

/**
 * 部位（項目）名を変更するダイアログ
 * 未入力の場合はメッセージを付けてダイアログを開き直す
 */
public class Dialog_edit_part extends DialogFragment implements DialogInterface.OnClickListener {
    public AlertDialog.Builder dialogBuilder;
    public Bundle args;
    public String part;
    public String message;
    public String newName;
    public EditText nameEdit;
    public int userId;

    @Override
    public final Dialog onCreateDialog(final Bundle savedInstanceState) {
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(this.getActivity());
        SharedPreferences.Editor editor = prefs.edit();
        userId = prefs.getInt("ID", 0);
        args = getArguments();
        if (args!= null) {
            part = args.getString("PARTS", "");
            // MESSAGE is empty on the first open and is set only by onClick just before a reopen.
            message =args.getString("MESSAGE","");
        }
        dialogBuilder = new AlertDialog.Builder(this.getActivity());

        dialogBuilder.setTitle("項目名を変更する");

        String msg = "";
        // Example: after one empty submit the message reads 未入力です。 followed by a newline and the
        // prompt; each reopen overwrites MESSAGE, so errors never pile up.
        if (message.isEmpty()) {
            msg = " 項目を入力してください。";
        }else {
            msg = message + "\n 項目を入力してください。";
        }
        dialogBuilder.setMessage(msg);

        dialogBuilder.setPositiveButton("OK", this);
        dialogBuilder.setNegativeButton("キャンセル", this);
        LayoutInflater factory = LayoutInflater.from(this.getActivity());
        View formView = factory.inflate(R.layout.dialog_3_menu, null);
        nameEdit = (EditText) formView.findViewById(R.id.dialog_record_2_name);
        nameEdit.setText(part);
        List<String> partsList = new MemoDatabase(getActivity() ).getPartNames(userId);
        partsList.add(0, "項目を選択");



        this.setCancelable(false);

        dialogBuilder.setView(formView);

        return dialogBuilder.create();
    }


    @Override
    public final void onClick(DialogInterface dialog, int button) {
        if (button == DialogInterface.BUTTON_POSITIVE) {
            // Read when OK is pressed; a field holding only spaces is not empty to
            // TextUtils.isEmpty and is saved as the new name.
            newName = nameEdit.getText().toString();
            if (TextUtils.isEmpty(newName)) {
                String message = "未入力です。";
                Toast.makeText(this.getActivity(), message, Toast.LENGTH_SHORT).show();
                // The same bundle, now holding MESSAGE (PARTS still the old name), goes to a fresh
                // instance. The prompt repeats until a name is entered or the user cancels.
                args.putString("MESSAGE",message);
                Dialog_edit_part newFragment = new Dialog_edit_part();
                newFragment.setArguments(args);
                newFragment.show( this.getParentFragmentManager(),"part");
            } else {
                MemoDatabase database = new MemoDatabase(this.getActivity());
                // Every training row of the part takes the new name.
                for (Object row : database.getMemosByPart(part)) {
                    database.updateRecordField(((Bundle) row).getInt("NO"), "FOOD4", newName);
                }
               MainActivity activity = (MainActivity) getActivity();
                activity.showSelectedScreen();



            }

        }
    }


}
