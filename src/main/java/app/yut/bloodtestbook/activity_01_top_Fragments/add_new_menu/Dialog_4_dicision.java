/*
 * Final step of the add flow: shows the chosen category, part and menu, and on OK inserts the menu
 * as a new row. Stored sort orders are shifted so the new entry comes first within its part.
 * onCreateDialog gathers what onClick needs: the arguments, the user ID, mode (the database count
 * for this part and user) and every row of the user's parts. onClick either rewrites part orders
 * or finds the existing part's order, moves each item in the part down one place, inserts the row
 * and asks MainActivity to redraw.
 */
package app.yut.bloodtestbook.activity_01_top_Fragments.add_new_menu;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.memo.MemoDatabase;

import app.yut.bloodtestbook.R;
import app.yut.bloodtestbook.activity_01_top.MainActivity;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

public class Dialog_4_dicision extends DialogFragment implements DialogInterface.OnClickListener {

    public String categoryName;
    public String partName;
    public String menuName;

    public MemoDatabase database;
    public int mode = 0;
    /**
     * Stays 1 for a new part, which is placed first; for an existing part, onClick replaces it
     * with that part's stored order.
     */
    public int partSortOrder = 1;
    public final int defaultSortOrder = 1;

    public ArrayList<Bundle> partRows;
    public AlertDialog.Builder dialog;
    public int userId;

    /**
     * The host must be a MainActivity; the cast in onCreateDialog throws otherwise.
     */
    public MainActivity mainActivity;

    // mode: 0 = 選択された部位は未登録, 1以上 = 既存の部位

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Bundle args = getArguments();
        if(args != null){
            categoryName = args.getString("CATEGORY");
            partName = args.getString("PART","");
            menuName = args.getString("MENU","");
        }
        mainActivity = (MainActivity) getActivity();
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mainActivity);
        SharedPreferences.Editor editor = sp.edit();
        userId = sp.getInt("ID", 0);

        database = new MemoDatabase(mainActivity);

        // mode is read once, when the dialog is built; onClick branches on this value.
        mode = database.countMemoByPartAndNo(partName, userId);

        // Every training row of this user, part by part: each carries its part's order (FOOD6).
        partRows = new ArrayList<Bundle>();
        for (Object part : database.getPartNames(userId)) partRows.addAll(database.getMemosByPart((String) part));

        dialog = new AlertDialog.Builder(getActivity());

        // ビルド
        dialog.setTitle("メニュー追加");

        dialog.setPositiveButton("OK", this);
        dialog.setNegativeButton("キャンセル", this);

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View v = inflater.inflate(R.layout.dialog_training_menu_dicision, null);

        TextView category = (TextView) v.findViewById(R.id.category);
        // "筋トレ" is shown as ウエイトトレーニング; any other category appears as given.
        category.setText(categoryName.equals("筋トレ") ? "ウエイトトレーニング" : categoryName);

        TextView part = (TextView) v.findViewById(R.id.part);
        part.setText(partName);

        TextView menu = (TextView) v.findViewById(R.id.menu);
        menu.setText(menuName);

        dialog.setView(v);
        setCancelable(false);  // 画面外で消えないようにする

        return dialog.create();
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {

        if (which == Dialog.BUTTON_POSITIVE) { // 追加

            // 1, 部位のsortorder書き換え
            for (Bundle row : partRows) {
                String partNameSaved = row.getString("PART");
                String partOrderSaved = row.getString("PartSortOrder");
                if (mode == 0) { // 選択された部位は新規追加　＝　　既に存在する部位毎にsort_orderを登録しなおす
                    // This local shadows the field, so the field partSortOrder stays 1 for the
                    // insert below and the new part comes first.
                    int partSortOrder = Integer.parseInt(partOrderSaved);
                    // Every other part moves one place down: a stored "2" becomes "3".
                    database.updateRecordField(row.getInt("NO"), "FOOD6", ++partSortOrder + "");
                } else { // 選択された部位は既存の部位　＝　　追加先のsort_orderを登録
                    // If several rows share the part, the order from the last matching row is
                    // kept.
                    if (mode >= 1 && partName.equals(partNameSaved)) {
                        partSortOrder = Integer.parseInt(partOrderSaved);
                    }
                }
            }

            // 2, 類種目のsortorder書き換え
            ArrayList<Bundle> memoRows = database.getMemosByPart(partName);
            for (Bundle row : memoRows) {
                String memoNameSaved = row.getString("NAME");
                String memoOrderSaved = row.getString("ItemSortOrder");

                int memoSortOrder = Integer.parseInt(memoOrderSaved);
                // Each item of the part moves down one place, for example order "1" becomes "2",
                // which frees order 1 (defaultSortOrder) for the new menu.
                database.updateRecordComment(memoNameSaved, partName, memoSortOrder + "", ++memoSortOrder + "");
            }

            // 3, データ登録
            String record = ""; // 種目は新規なのでレコードは空
            String status = "トレーニングメニュー 部位毎";
            // The user ID and both sort orders are passed as text.
            database.insertMemo(record, status, userId + "", categoryName, partName, menuName, partSortOrder + "", defaultSortOrder + "");

            // 4, 部位リストの更新　（データ更新＋表示更新）
            if (mode == 0) { // 選択された部位は新規追加の場合
                // 5, 品目の追加
                mainActivity.showSelectedScreen(); // この場合は部位が新規なので、部位の追加になるので
            } else if (mode >= 1) { // 0>　＝　既存部位の場合
                // 追加先の部位の表示を更新
                mainActivity.showSelectedScreen();
            }
        }
    }
}
