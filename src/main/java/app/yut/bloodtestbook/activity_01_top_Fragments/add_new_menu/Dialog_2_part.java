/*
 * Second step of adding a training menu: the user types a part name, or picks a saved one, and
 * moves on to the menu-name dialog. The argument Bundle supplies a prefilled PART and is updated
 * in place with the typed name. That same Bundle object goes to the next dialog, so each step sees
 * what earlier steps stored. An empty name shows a toast and opens a fresh copy of this dialog
 * instead. The current user's saved part names fill a spinner, with a placeholder in front.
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
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.widget.SpinnerSelectionListener;
import androidx.fragment.app.DialogFragment;

import app.memo.MemoDatabase;

import app.yut.bloodtestbook.R;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

///////////////////////////////////// アラートダイアログの　部位選択　★★★★　★★★★

public class Dialog_2_part extends DialogFragment implements DialogInterface.OnClickListener {

    public AlertDialog.Builder dialog;
    public EditText nameEdit;
    public Bundle args;
    public String partName;
    public ArrayList<String> partList;
    public int userId;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
        SharedPreferences.Editor editor = sp.edit();
        // The user ID is stored under ID and is 0 when absent; it decides whose part names are
        // listed.
        userId = sp.getInt("ID", 0);

        args = getArguments();
        if(args != null){
            partName = args.getString("PART","");
            String category = args.getString("CATEGORY","");
        }

        dialog = new AlertDialog.Builder(getActivity());

        // ビルド
        dialog.setTitle("部位");

        dialog.setPositiveButton("次へ", this);
        dialog.setNegativeButton("キャンセル", this);

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View v = inflater.inflate(R.layout.dialog_1_parts, null);

        nameEdit = (EditText) v.findViewById(R.id.dialog_record_2_name);
        // With no arguments partName stays null, and setText(null) leaves the field empty.
        nameEdit.setText(partName);

        // 保存済の部位名　＋　部位を選択　をスピナーに設定
        MemoDatabase database = new MemoDatabase(getActivity());
        partList = database.getPartNames(userId);
        // Example: saved names [Chest, Legs] become [部位を選択, Chest, Legs], so real names start at
        // position 1.
        partList.add(0, "部位を選択"); // ArrayListにspinnerが選択文言を追加
        final Spinner spinner = (Spinner) v.findViewById(R.id.spinner_muscle_2);
        // Size 1 means the user has no saved parts, so only the text field remains.
        if(partList.size() == 1){
            spinner.setVisibility(View.GONE); // これで 部位を選択 のみになる。１位置の情報は意味ないので
        }
        else{
            final ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                    getActivity(), android.R.layout.simple_list_item_1, partList
            );
            spinner.setAdapter(adapter);
            spinner.setOnItemSelectedListener(new SpinnerSelectionListener(3, this));
        }

        setCancelable(false);  // 画面外で消えないようにする

        dialog.setView(v);
        return dialog.create();
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Cancel matches neither branch; the dialog simply closes and the add flow ends there.
        if (which == Dialog.BUTTON_POSITIVE) { // 次へ
            // デフォルトではEmpty
            String name = nameEdit.getText().toString();
            // PART is written back before the check, so a reopened copy shows the same text and
            // Dialog_3_menu reads the typed name.
            if(args != null){args.putString("PART", name);}
            // 入力文字列チェック
                // Empty
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(getActivity(), "未入力があります。", Toast.LENGTH_SHORT).show();
                    // The button click has already closed this dialog, so a new instance with the
                    // same Bundle stands in for staying on this step.
                    Dialog_2_part dialog_2_part = new Dialog_2_part();
                    dialog_2_part.setArguments(args);
                    dialog_2_part.show(getParentFragmentManager(), "part");
                }
                else{
                    Dialog_3_menu dialog_3_menu = new Dialog_3_menu();
                    dialog_3_menu.setArguments(args);
                    dialog_3_menu.show(getParentFragmentManager(),"part");
                }
            }
    }
}
