/*
 * Confirms and deletes a whole part together with every training menu row stored under it.
 * onCreate opens the MemoDatabase helper before onCreateDialog runs, so the dialog can list the
 * part's menu names inside the menu_list layout, one inflated menu_item row each. On OK, onClick
 * fetches the part's rows again and deletes each by its NO, then closes the helper and has
 * MainActivity redraw. The argument PARTS names the part; an empty or unknown part gives an empty
 * list and an OK that deletes nothing.
 */
package app.yut.bloodtestbook.activity_01_top_Fragments.dialog_from_menu_btn;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.yut.bloodtestbook.R;

import app.memo.MemoDatabase;

import app.yut.bloodtestbook.activity_01_top.MainActivity;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 部位とそのトレーニングメニューを削除するダイアログを表示する
 * 削除を実行するとこのダイアログも消える
 */
public class Dialog_Delete_part_and_menu_item extends DialogFragment implements
        DialogInterface.OnClickListener {

    public AlertDialog.Builder dialogBuilder;
    public Bundle args;

    public String part;
    public MemoDatabase dbHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here rather than in onCreateDialog because the fragment lifecycle calls onCreate
        // first, and onClick reuses this same helper.
        dbHelper = new MemoDatabase(this.getActivity());
    }


    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        args = getArguments();
        part = args.getString("PARTS", "");
        args.getString("PartSortOrder");

        dialogBuilder = new AlertDialog.Builder(this.getActivity());

        dialogBuilder.setTitle("削除");
        dialogBuilder.setMessage("部位 " + part + "と以下のトレーニングメニューを削除するには削除をタップしてください。");

        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(getActivity());
        SharedPreferences.Editor editor = prefs.edit();
        int userId = prefs.getInt("ID", 0);
        // Only the NAME of each record is shown; the NO values used for deletion are read again in
        // onClick rather than kept from this query.
        ArrayList<Bundle> records = dbHelper.getMemosByPart(part);

        LayoutInflater factory = LayoutInflater.from(getActivity());
        // Inflated without a parent, so the view takes no layout params from a container; each
        // menu row is appended to its list_layout.
        View view = factory.inflate(R.layout.menu_list, null);

        LinearLayout listLayout = (LinearLayout) view.findViewById(R.id.list_layout);

        Iterator<Bundle> itr = records.iterator();
        while (itr.hasNext()) {
            Bundle rec = itr.next();
            String menuName = rec.getString("NAME");
            // listViewの1行を表すレイアウトファイルをメモリ上に展開
            View item = factory.inflate(R.layout.menu_item, null);
            // レイアウトファイル内のTextViewを選択して文字列をセット

            TextView menuLabel = (TextView) item.findViewById(R.id.title_export);
            menuLabel.setText(menuName);
            listLayout.addView(item);
        }

        dialogBuilder.setView(view);

        dialogBuilder.setPositiveButton("OK", this);
        dialogBuilder.setNegativeButton("キャンセル", this);
        // Closed once the list is built; OK opens it again.
        dbHelper.close();
        return dialogBuilder.create();
    }

    @Override
    public final void onClick(DialogInterface dialog, int button) {
        if (button == DialogInterface.BUTTON_POSITIVE) {
            // The part goes with all its menus.
            ArrayList<Bundle> records = dbHelper.getMemosByPart(part);
            for (Bundle rec : records) {
                // NO is passed as a bind argument rather than concatenated, one statement per row.
                dbHelper.getWritableDatabase().execSQL("DELETE FROM T_FOOD_MEMO WHERE NO = ?", new Object[] { rec.getInt("NO") });
            }
            dbHelper.close();
            ((MainActivity) getActivity()).showSelectedScreen();
        }
    }
}
