/*
 * Lets the user rename an item. onCreateDialog fills a text field with the current name from the
 * PARTS argument. When OK is pressed, onClick either asks again with an error line or renames the
 * item in MemoDatabase. Blank input is handled by showing a new instance of this class with the
 * same Bundle plus a MESSAGE entry, so the name to rename and the error text pass from one
 * instance to the next through the arguments. A successful rename also stores the new name under
 * the Select_item_monthly preference and refreshes the Table_1_top_monthly fragment.
 */
package app.yut.bloodtestbook.activity_01_top_Fragments.fragment_4_whole.dialog_menu;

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

import androidx.fragment.app.DialogFragment;

import app.memo.MemoDatabase;
import app.yut.bloodtestbook.R;
import app.yut.bloodtestbook.activity_01_top.MainActivity;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_4_whole.Table_1_top_monthly;

import androidx.appcompat.app.AlertDialog;

public class Dialog_memu_edit_item_name_self3 extends DialogFragment
        implements DialogInterface.OnClickListener {

    public EditText nameInput;
    public AlertDialog.Builder dialogBuilder;
    /**
     * Starts as "" so it is never null. It is the key passed to updateItemName, so it must hold
     * the name as stored before the edit.
     */
    public String oldName = "";
    /**
     * newName holds the trimmed input from the last OK press. message is the error text from the
     * MESSAGE argument, shown above the hint.
     */
    public String newName, message;
    /**
     * The Bundle from getArguments, kept so onClick can write into it and hand it to the retry
     * dialog.
     */
    public Bundle args;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getActivity());
        SharedPreferences.Editor editor = pref.edit();

        int id = pref.getInt("ID", 0);

        args = getArguments();

        if(args != null) {

            // 旧名称(キー)
            oldName =  args.getString("PARTS","");
            // メッセージ(入力エラー用)
            message =  args.getString("MESSAGE","");

        }

        dialogBuilder = new AlertDialog.Builder(getActivity());

        dialogBuilder.setTitle (getString (R.string.edit_item_name));

        // 情報用メッセージ設定(項目名入力エラー用)
        String inputMessageTmp = getString(R.string.hint_add_item);

        // After a blank attempt the error goes above the hint: a message M and a hint H give M, a
        // line break, then H.
        if (!message.isEmpty()) {
            inputMessageTmp = message + "\n" + inputMessageTmp;
        }

        dialogBuilder.setMessage(inputMessageTmp);

        dialogBuilder.setPositiveButton (getString (R.string.ok),  this);
        dialogBuilder.setNegativeButton (getString (R.string.cancel),  this);

        LayoutInflater inflater = LayoutInflater.from (getActivity());

        @SuppressLint("InflateParams") View view = inflater.inflate (R.layout.dialog_3_menu, null);

        nameInput = view.findViewById (R.id.dialog_record_2_name);
        nameInput.setText(oldName);

        // The field is pre-filled with the old name and the cursor goes after its last character.
        // For "abc" the length is 3, so setSelection(3) puts it at the end.
        int editInputLength = oldName.length();

        nameInput.setSelection(editInputLength);
        // Back and outside touches can't close the dialog, so it closes only through OK or Cancel.
        setCancelable(false);

        dialogBuilder.setView (view);

        return dialogBuilder.create();
    }

    @Override
    public void onClick (DialogInterface dialogInterface, int which) {

        // Only the positive button has a case, so Cancel matches nothing and the dialog just
        // closes without changes.
        switch (which) {

            case DialogInterface.BUTTON_POSITIVE:

                // 入力値を取得
                newName = nameInput.getText().toString().trim();

                // The old name stays in the arguments for a retry after empty input.
                if(args != null && !TextUtils.isEmpty(newName)) {

                    // 入力値をセット
                    args.putString("PARTS", newName);

                }

                // Because the input was trimmed, text made only of spaces counts as empty here.
                // The pressed dialog closes on its own, so a new instance has to be shown to ask
                // again.
                if (TextUtils.isEmpty(newName) ) {

                    // 情報用メッセージ設定(項目名未入力)
                    String inputMessage = getString(R.string.no_input);

                    Toast.makeText(getActivity(), inputMessage, Toast.LENGTH_SHORT).show();
                    // Writing the error into args makes the next instance show it above the hint.
                    args.putString("MESSAGE", inputMessage);
                    newDialog(args);

                } else {

                    // 入力されていたら実行
                    // DBの項目名を更新(旧名称をキーに)
                    MemoDatabase memoDataBase = new MemoDatabase(getActivity());

                    // The new name is the first argument and the old name, used as the key, is the
                    // second.
                    memoDataBase.updateItemName(newName, oldName);

                    // Preferencesに書き込む
                    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getActivity());
                    SharedPreferences.Editor editor = pref.edit();
                    // 選択項目を新名称に変更
                    editor.putString("Select_item_monthly", newName);
                    // commit writes synchronously, so the new selection is already stored when the
                    // table is refreshed below.
                    editor.commit();

                    // The cast needs the host activity to be MainActivity, and a fragment tagged
                    // Table_1_top_monthly must be present for refreshTable to be called on it.
                    Table_1_top_monthly dateTableFragment =
                            (Table_1_top_monthly)((MainActivity)getActivity())
                                    .getSupportFragmentManager().findFragmentByTag("Table_1_top_monthly");
                    dateTableFragment.refreshTable();

                }

                break;
        }
    }

    /**
     * Shows a fresh instance of this dialog with the given Bundle under the tag "part" in the
     * parent fragment manager. It is used to prompt again after blank input, because the current
     * dialog has already closed.
     */
    void newDialog (Bundle bundle) {

        Dialog_memu_edit_item_name_self3 dialogFragment
                = new Dialog_memu_edit_item_name_self3();
        dialogFragment.setArguments(bundle);
        dialogFragment.show(getParentFragmentManager(), "part");
    }

}
