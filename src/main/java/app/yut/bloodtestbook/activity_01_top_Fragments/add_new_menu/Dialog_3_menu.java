/*
 * Third step: asks for a menu name under the part chosen earlier and rejects empty or duplicate
 * names. A new name sends the shared argument Bundle on to Dialog_4_dicision for confirmation. An
 * error shows a toast and reopens a new instance of this dialog, with the error stored under
 * MESSAGE. onCreateDialog prints that message above the prompt. MENU is written into the Bundle
 * before the checks, so the reopened dialog keeps the typed text.
 */
package app.yut.bloodtestbook.activity_01_top_Fragments.add_new_menu;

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

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

///////////////////////////////////// アラートダイアログの　メニュー名入力　★★★★　★★★★

public class Dialog_3_menu extends DialogFragment implements DialogInterface.OnClickListener{

    public AlertDialog.Builder dialog;
    public EditText menuEdit;

    public String partName;
    public String menuName;
    public String message;

    public int userId;

    public Bundle args;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
        SharedPreferences.Editor editor = sp.edit();
        userId = sp.getInt("ID", 0);

        args = getArguments();
        if(args != null){
            partName = args.getString("PART","");
            args.getString("CATEGORY","");
            menuName = args.getString("MENU","");
            // MESSAGE is empty on the first visit and holds the last error after a reopen.
            message = args.getString("MESSAGE","");
        }

        dialog = new AlertDialog.Builder(getActivity());

        // ビルド
        dialog.setTitle("トレーニングメニュー");
        String text;
        // Example: after an empty submit, message is 未入力です。, so the prompt shows it, then a
        // newline, then the usual request.
        if(message.isEmpty()){text = " トレーニングメニューを入力してください。";}
        else{text = message + "\n トレーニングメニューを入力してください。";}
        dialog.setMessage(text);

        dialog.setPositiveButton("次へ", this);
        dialog.setNegativeButton("キャンセル", this);

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View v = inflater.inflate(R.layout.dialog_3_menu, null);

        menuEdit = (EditText) v.findViewById(R.id.dialog_record_2_name);
        menuEdit.setText(menuName);

        MemoDatabase database = new MemoDatabase(getActivity());
        ArrayList<String> partList = database.getPartNames(userId);
        partList.add(0, "部位を選択");

        setCancelable(false);  // 画面外で消えないようにする

        dialog.setView(v);

        return dialog.create();
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {

        if (which == Dialog.BUTTON_POSITIVE) { // 次へ
            // デフォルトではEmpty
            String menuText = menuEdit.getText().toString();
            if(args != null){args.putString("MENU", menuText);}

            // 入力文字列チェック
            boolean saving = false;
            String message = "";
            if (TextUtils.isEmpty(menuText)) {
                saving = false;
                message = "未入力です。";
            } else {
                partName = args.getString("PART", "");
                args.getString("CATEGORY", "");
                // menuName is read back from the Bundle, so it equals the menuText written just
                // above.
                menuName = args.getString("MENU", "");
                // 同じ名前のメニュー登録済チェック
                MemoDatabase database = new MemoDatabase(getActivity());
                // Counts this user's rows with the same menu and part; a count of 1 or more means
                // a duplicate. Example: a menu already saved under the same part gives 1, so the
                // "already added" message is shown.
                int count = database.countMemoByPart(userId, menuName, partName);
                if (count < 1) { // 未登録なので確認ダイアログへ
                    saving = true;
                    Dialog_4_dicision dialog_4_dicision = new Dialog_4_dicision();
                    dialog_4_dicision.setArguments(args);
                    dialog_4_dicision.show(getActivity().getSupportFragmentManager(), "dicision");
                } else { // 同じ登録名が既に存在
                    saving = false;
                    message = "そのトレーニングメニューは追加済みです。同じトレーニングメニューは追加できません。";
                }
            }
            // message表示のためにリロードの場合
            if (!saving) {
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                // After a later successful submit, this MESSAGE still travels in the Bundle to
                // Dialog_4_dicision, which does not read it.
                args.putString("MESSAGE", message);
                reopen(args);
            }
        }
    }

    /**
     * A new instance is needed because the button click has already closed this one; it reuses the
     * tag "part", as Dialog_2_part does.
     */
    public void reopen(Bundle bundle){
        Dialog_3_menu dialog_3_menu = new Dialog_3_menu();
        dialog_3_menu.setArguments(bundle);
        dialog_3_menu.show(getParentFragmentManager(), "part");
    }
}
