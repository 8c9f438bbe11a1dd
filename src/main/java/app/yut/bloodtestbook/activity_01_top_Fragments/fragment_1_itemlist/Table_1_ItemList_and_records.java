/*
 * Builds the screen that lists the user's self-measurement items. loadItemList reads one row per
 * item from T_FOOD_MEMO in sort order, packs each row into a Bundle, and turns each Bundle into a
 * PartView that is added to the list layout. It also shows the saved records-per-item count on a
 * button, and shows the add button only while the list is short enough. loadItemList is public and
 * rebuilds everything from the database, so it can be called again after an item is added.
 */
package app.yut.bloodtestbook.activity_01_top_Fragments.fragment_1_itemlist;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;

import app.yut.bloodtestbook.R;
import app.yut.bloodtestbook.activity_01_top.MainActivity;

import app.memo.MemoDatabase;

import java.util.ArrayList;

import partview.ItemListClickListener;
import partview.PartView;

// 自己測定項目の一覧を表示する画面


public class Table_1_ItemList_and_records extends Fragment {

    /**
     * Kept so that loadItemList can look up its views again when it is called later, outside the
     * view callbacks.
     */
    public View rootView;

    // 表示中の項目ビュー
    public static ArrayList<PartView> itemViews;




    // 画面初期処理


    @Override
    public final View onCreateView(
            LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Static, and replaced by a new empty list each time the view is created; loadItemList
        // appends to it.
        itemViews = new ArrayList<>();
        return rootView = inflater.inflate(
                R.layout.trainning_menu_parts_fragment, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        loadItemList();
    }



    //----------------------------

    public final void loadItemList() {

        //=========================================

        // 最初に測定結果保存の表示回数
        Button showNumberButton = rootView.findViewById(R.id.record_show_number);
        SharedPreferences sp0 = PreferenceManager.getDefaultSharedPreferences(getActivity());
        SharedPreferences.Editor ed0 =sp0.edit();
        int recordShowNumber;
        // Defaults to 3 when the preference has never been saved.
        recordShowNumber= sp0.getInt("RECORD_SHOW_NUMBER",3);
        showNumberButton.setText(getString(R.string.number_of_records_displayed)+":"+recordShowNumber);

        showNumberButton.setOnClickListener(new ItemListClickListener(this,0));
        //=========================================


        // パーツリストの使い回しを避けるため、いったんリストをクリア
        LinearLayoutCompat parts_list = rootView.findViewById(R.id.training_menu_parts_list);
        parts_list.removeAllViews(); //一度すべての子Viewを縮退

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
        SharedPreferences.Editor editor = sp.edit();

        int userId = sp.getInt("ID",0);

        getActivity().setTitle(getString(R.string.items));



        // まず、データ読み込み


        MemoDatabase database = new MemoDatabase(getActivity());

        ArrayList<Bundle> dbList = new ArrayList<>();


        // Returns one row per item name (GROUP BY FOOD3), ordered by FOOD4. Sort orders are stored
        // as 9-digit zero-padded text, so text order equals number order, e.g. "000000002" comes
        // before "000000010".
        String selectSql =
                "SELECT  FOOD3, FOOD4, FOOD5, FOOD6, FOOD7,  FOOD9,  FOOD18,  FOOD19,  FOOD20,  FOOD21,  FOOD8,  FOOD13,  FOOD17,  NO  FROM T_FOOD_MEMO  WHERE  FOOD1 = 'Self-measurement-item' and  FOOD2 = ? GROUP BY FOOD3 ORDER BY FOOD4 ASC ";

        // FOOD2 is matched against the id stored in the database settings.
        Cursor cur = database.getReadableDatabase().rawQuery(selectSql,
                new String[]{String.valueOf(database.settings.getStoredId())});




        int rowCount = cur.getCount();// 0<=n

        String PART;
        String sort_order;

        String isVALUE;
        String isMEMO;
        String isGraph;

        String Unit;

        String isDate_Item;
        String isTime_Item;
        String date_Format;
        String time_Format;

        int dbNum;



        // With no rows, dbList stays empty, no PartView is built and the add button stays visible.
        if (rowCount > 0) {
            cur.moveToFirst();
            boolean next = true;
            while (next) {

                // Column indexes follow the SELECT list: 0 is FOOD3 (name), 1 is FOOD4 (sort
                // order), 2-4 are the FOOD5-FOOD7 flags, 5 is FOOD9 (unit), 6-9 are FOOD18-FOOD21
                // (date/time flags and formats), 10-12 are FOOD8, FOOD13 and FOOD17, and 13 is NO.
                PART = cur.getString(0);
                sort_order = cur.getString(1);

                isVALUE = cur.getString(2);
                isMEMO = cur.getString(3);
                isGraph = cur.getString(4);


                // Only the text "true", in any case, gives true; null or any other text gives
                // false.
                boolean flg_isValue = Boolean.parseBoolean(isVALUE);
                boolean flg_isMemo = Boolean.parseBoolean(isMEMO);
                boolean flg_isGraph = Boolean.parseBoolean(isGraph);

                Unit = cur.getString(5);

                dbNum = cur.getInt(13);

                isDate_Item = cur.getString(6);
                isTime_Item = cur.getString(7);
                date_Format = cur.getString(8);
                time_Format = cur.getString(9);


                boolean flg_isDateItem = Boolean.parseBoolean(isDate_Item);
                boolean flg_isTimeItem = Boolean.parseBoolean(isTime_Item);



                // Bundleにして表示順のアレイリストに加える

                Bundle item = new Bundle();
                // PARTS, unit, description, valueMax and valueMin are the keys the item
                // description dialog reads.
                item.putString("PARTS", PART);
                item.putString("PartSortOrder", sort_order);

                item.putBoolean("isValue", flg_isValue);
                item.putBoolean("isMemo", flg_isMemo);
                item.putBoolean("isGraph", flg_isGraph);

                item.putString("unit", Unit);


                // PART用のDB番号の受け渡し
                item.putInt("DB_No", dbNum);


                item.putBoolean("isDate_Item", flg_isDateItem);
                item.putBoolean("isTime_Item", flg_isTimeItem);

                item.putString("dateFormat_Item",date_Format);
                item.putString("timeFormat_Item",time_Format);


                // Description, max and min come from FOOD8, FOOD13 and FOOD17; a newly added item
                // stores empty text in all three.
                item.putString("description",cur.getString(10));
                item.putString("valueMax",cur.getString(11));
                item.putString("valueMin",cur.getString(12));


                dbList.add(item);



                next = cur.moveToNext();
            }
        }
        cur.close();

        // The cursor is read and closed before the database is closed.
        database.getWritableDatabase().close();

//--------------------------------------------


            int list_size = dbList.size();


            // ここで初期配置で表示している。

            for (int index = 0; index < dbList.size(); index++) {

                // Each PartView gets the whole list plus its own index, so the display follows the
                // FOOD4 order of dbList.
                PartView partView = new PartView(index, (MainActivity) (getActivity()), list_size, dbList);
                partView.buildPartsList();

                itemViews.add(partView);

                parts_list.addView(partView.rootView);
            }

            Button add_partButton;

            add_partButton = rootView.findViewById(R.id.btn_add_training_menu);

            // 表示項目限界

            int maxCount = MemoDatabase.defaultId;

            // With 36 items the add button still shows; at 37 or more it is hidden, so one more
            // add can still bring the list to 37.
            if (list_size > 36) {
                add_partButton.setVisibility(View.GONE);

            } else {
                add_partButton.setVisibility(View.VISIBLE);
                add_partButton.setOnClickListener(new ItemListClickListener(this,1) );

            }



    }

    //---------------------------------------------------------
}
