/*
 * Asks the user to confirm a new measurement item name and, on OK, stores it as the first item in
 * the list. onCreateDialog reads the name from the NAME argument and builds a non-cancelable
 * AlertDialog whose two buttons both call onClick. On OK, onClick reads every item's sort order
 * and moves each down by one. It then inserts the new item's row with sort order 1 and asks the
 * item list fragment to reload itself.
 */
package app.yut.bloodtestbook.activity_01_top_Fragments.fragment_1_itemlist.dialog_add_item;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.yut.bloodtestbook.R;
import app.yut.bloodtestbook.activity_01_top.MainActivity;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_1_itemlist.Table_1_ItemList_and_records;

import app.memo.MemoDatabase;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.Iterator;

//------------------------------------------------

// 項目追加　確認ダイアログ


//------------------------------------------------
public class Dialog_add_item_2_dicision extends DialogFragment implements DialogInterface.OnClickListener {

    public AlertDialog.Builder dialogBuilder;
    public String SelfItemName;

    /**
     * Created in onCreateDialog and used later by onClick.
     */
    public MemoDatabase database;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {

        database = new MemoDatabase(getActivity());

        //---------------------------------------
        Bundle args = getArguments();
        // Without arguments the name stays null, and the dialog shows the text "null".
        if (args != null) {
            SelfItemName = args.getString("NAME");
        }


        dialogBuilder = new AlertDialog.Builder(getActivity());

        // タイトル
        dialogBuilder.setTitle(getString(R.string.confirmation));

        // ボタン
        dialogBuilder.setPositiveButton(getString(R.string.ok), this);
        dialogBuilder.setNegativeButton(getString(R.string.cancel), this);


        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_2_dicision, null);


        // 名前を表示
        ((TextView)rootView.findViewById(R.id.name)).setText(""+SelfItemName);


        // ----------------------------------------



        dialogBuilder.setView(rootView);



        // Back presses and outside taps do not close the dialog, so it ends only through its
        // buttons.
        this.setCancelable(false);
        return dialogBuilder.create();

    }


    @Override
    public final void onCancel(DialogInterface dialog) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only OK writes anything; cancel just lets the dialog close.
        if (which == Dialog.BUTTON_POSITIVE) {


            //-------------------------------------------------

            // 本文を表示順一覧の最初に加える


            //-------------------------------------------------
            // すべてに共通する表示順の順位の繰り下げ


            String sql;
            Cursor cur;


            // Uses the same filter as the item list: one row per item name for the stored id, in
            // sort order.
            sql =
                    "SELECT  FOOD3, FOOD4 FROM T_FOOD_MEMO  WHERE  FOOD1 = 'Self-measurement-item' and  FOOD2 = ? GROUP BY FOOD3 ORDER BY FOOD4 ASC "
            ;

            cur = database.getReadableDatabase().rawQuery(sql,
                    new String[]{String.valueOf(database.settings.getStoredId())});



            ArrayList<Bundle> dbList = new ArrayList<Bundle>();

            String itemName;
            String preSortOrder;





            int rowCount = cur.getCount();// 0<=n
            // With no existing items nothing is shifted, and the new item is still inserted with
            // sort order 1.
            if (rowCount > 0) {
                cur.moveToFirst();
                boolean next = true;
                while (next) {



                    itemName = cur.getString(0);
                    preSortOrder = cur.getString(1);

                    // アレイリストに登録

                    Bundle bundle = new Bundle();

                    bundle.putString("SelfItemName",itemName);
                    bundle.putString("SortOrder",preSortOrder);


                    dbList.add(bundle);



                    next = cur.moveToNext();
                } // end of loop
            }
            cur.close();


            // The rows are already copied into dbList, so the database can be closed before the
            // shift loop below.
            database.getWritableDatabase().close();






            // 表示順一覧、すべてのインクリメント
            // <<<===================


            Iterator<Bundle> iterator = dbList.iterator();

            int preSortInt;
            int nowSortInt;

            String pre;
            String now;

            Bundle bundle;
            String PART_NAME;
            String sortOrder;



            while(iterator.hasNext()){
                bundle = iterator.next();

                PART_NAME = bundle.getString("SelfItemName");

                sortOrder = bundle.getString("SortOrder");

                // 9桁固定
                preSortInt = Integer.parseInt(sortOrder);
                // Each order moves down by one and keeps 9 digits, e.g. "000000001" becomes
                // "000000002" and "000000002" becomes "000000003", which frees order 1 for the new
                // item; parseInt expects the stored order to be numeric text.
                nowSortInt = preSortInt + 1;

                pre = String.format("%09d",preSortInt);
                now = String.format("%09d",nowSortInt);


                // 表示順の入れ替え
                // <<<===============================
                database.updateItemPart(PART_NAME, pre, now);
            }




            // FOOD2 of the new row comes from the "ID" preference, or 0 when it is unset.
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
            SharedPreferences.Editor editor = sp.edit();
//--------------------------------------------
            // 用意
            ArrayList<String> values = new ArrayList<>();
            // The 21 values are in FOOD1 to FOOD21 order and must match the 21 placeholders of the
            // INSERT.
            values.add("Self-measurement-item"); // 1 ACT


            values.add(""+ sp.getInt("ID",0)); //2 MEMO_type  id


            values.add(SelfItemName);

            // Order 1 is the smallest, so the new item sorts first.
            values.add(String.format("%09d",1)); //4 SORT_ORDER


            values.add("true"); // 項目入力
            values.add("true"); // メモ付け入力
            values.add("true"); // 結果表示

            values.add(""); // 説明
            values.add(""); // unit

            values.add("false");
            values.add("false");

            values.add("MM/dd");
            values.add(""); // max



            values.add("true");
            values.add("true");
            values.add("MM/dd");
            values.add(""); // min


            values.add("true"); // 日付項目
            values.add("true"); // 時刻項目
            values.add("MM/dd");
            values.add("HH:mm");


//-------------------------------------------------
            //　 書き込み

            String insertSql = "INSERT INTO T_FOOD_MEMO (FOOD1,FOOD2,FOOD3,FOOD4,FOOD5,FOOD6,FOOD7,FOOD8,FOOD9,FOOD10,FOOD11,FOOD12,FOOD13,FOOD14,FOOD15,FOOD16,FOOD17,FOOD18,FOOD19,FOOD20,FOOD21) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";


            SQLiteStatement stmt =
                    database.getWritableDatabase().compileStatement(insertSql);


            int index = 0;
            for ( String item : values ){
                // Pre-increment binds the first value to parameter 1, because SQLite parameters
                // count from 1.
                stmt.bindString(++index, item);
            }
            stmt.executeUpdateDelete();
            stmt.close();


//--------------------------------------------
            // 一覧を更新

            MainActivity activity = ((MainActivity)(getActivity()));
            // The list fragment must be registered under this tag; loadItemList then clears and
            // rebuilds the list, including the new item.
            Table_1_ItemList_and_records itemList = (Table_1_ItemList_and_records)
                    (activity.getSupportFragmentManager().findFragmentByTag("Self_2_1_ItemList_and_records"));
            itemList.loadItemList();


        }


    }

}
