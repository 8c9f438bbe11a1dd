/*
 * Confirms and deletes one training menu row of a part, then closes the gap in the sort order of
 * the part's remaining menus. onCreateDialog reads the menu's name, part and sort order from the
 * arguments and builds an OK/キャンセル alert with this fragment as the listener for both buttons. On
 * OK, onClick first moves every menu ordered after the deleted one down by one, then deletes the
 * row by its NO, then asks MainActivity to redraw. The arguments must carry NAME, PART,
 * ItemSortOrder as a decimal string and NO as an int.
 */
package app.yut.bloodtestbook.activity_01_top_Fragments.dialog_from_menu_btn;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.fragment.app.DialogFragment;

import app.memo.MemoDatabase;

import app.yut.bloodtestbook.activity_01_top.MainActivity;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * メニューで表示させたデータを削除するダイアログを表示する
 * 削除を実行するとこのダイアログも消える
 */
public class Dialog_Delete_menu_item extends DialogFragment implements
        DialogInterface.OnClickListener {

    public AlertDialog.Builder dialogBuilder;
    public Bundle args;
    public String name;
    public String part;
    public String sortOrder;
    public MemoDatabase dbHelper;
    public MainActivity activity;
    public int userId;
    public int menuCount;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        args = getArguments();
        name = args.getString("NAME", "");
        part = args.getString("PART");
        // Kept as a string and parsed on each OK click, so a missing or non-numeric value makes
        // Integer.parseInt throw there.
        sortOrder = args.getString("ItemSortOrder");
        dialogBuilder = new AlertDialog.Builder(this.getActivity());
        activity = (MainActivity) getActivity();
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(activity);
        SharedPreferences.Editor editor = prefs.edit();
        userId = prefs.getInt("ID", 0);
        dbHelper = new  MemoDatabase(activity);

        menuCount = dbHelper.countMemoByPartAndNo(part, userId);

        dialogBuilder.setTitle("削除");
        dialogBuilder.setMessage("部位" +part +"の" +name +"を削除します");

        // Both buttons report to onClick, which acts only on BUTTON_POSITIVE, so キャンセル just
        // dismisses.
        dialogBuilder.setPositiveButton("OK",  this);
        dialogBuilder.setNegativeButton("キャンセル", this);
        return dialogBuilder.create();
    }

    @Override
    public final void onClick(DialogInterface dialog, int button) {
        if (button == DialogInterface.BUTTON_POSITIVE) {
            //削除するレコードが位置するPartの全メニューを選択
            ArrayList<Bundle> records = dbHelper.getMemosByPart( part);

            Iterator<Bundle> itr = records.iterator();
            while (itr.hasNext()) {
                Bundle rec = itr.next();
                String menuName = rec.getString("NAME");
                String sort = rec.getString("ItemSortOrder");
                int num = Integer.parseInt(sort);
                int revised = num - 1;
                // Example: deleting sort order 2 from a part ordered 1,2,3,4 turns 3 into 2 and 4
                // into 3; rows 1 and 2 are passed over, the deleted row included, since their
                // numbers are not greater.
                if (num > Integer.parseInt(sortOrder)) {
                    dbHelper.updateRecordComment( menuName, part, "" + num, "" + revised);
                }
            }

            // Bundle.getInt yields 0 when NO is missing, so the statement then targets NO = 0.
            String no = "" + args.getInt("NO");
            String[] statements = {"DELETE FROM T_FOOD_MEMO WHERE NO = " + no};
            MemoDatabase.execStatementArray(dbHelper.getWritableDatabase(), statements);

            // 部位の表示を更新する (the part's last menu gone, the part goes from the screen too)
            activity.showSelectedScreen();
        }
    }
}
