/*
 * Shows the self-measurement records for one selected day, with menu items and buttons to step
 * between the days that have records. refreshView is the central step: it lists the distinct
 * record dates for the stored user, picks the saved date or else the newest one, and rebuilds the
 * table with one PartItemHolder per item summary, each showing that day's records. moveToPrevious
 * and moveToNext shift currentIndex within dateList and pass the date to saveSelectedDate, which
 * stores it and calls refreshView again. dateList is only filled by refreshView, which
 * onViewCreated calls, so navigation and the year dialog depend on that first call.
 */
package app.yut.bloodtestbook.activity_01_top_Fragments.fragment_2_daily_r2;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.MergedClickListener;
import androidx.fragment.app.Fragment;

import app.yut.bloodtestbook.R;
import app.yut.bloodtestbook.activity_01_top.MainActivity;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_2_daily_r2.dialog_select_day.Dialog_1_select_Year;

import app.memo.MemoDatabase;

import java.util.ArrayList;

import partview.PartDragListener;
import partview.PartLongClickListener;

import daily.PartItemHolder;
import daily.RecordEditClickListener;
import daily.TopDailyClickListener;

import app.bloodtest.graph.DataHelper;


public class Table_1_top_daily_r2 extends Fragment {

        public View rootView;
        public MemoDatabase dbHelper;
        public DataHelper prefHelper;
        /**
         * Bundles holding KEY_YEAR, KEY_MONTH and KEY_DAY, one per day with records, in ascending
         * date order, so the last entry is the newest day.
         */
        public ArrayList dateList;  // 日付リスト
        //現在表示されているインデックス
        public int currentIndex = 0;
        public static final int INITIAL_INDEX = 0 ;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are never
        // invoked.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_table_daily_fragment, container, false);

        return rootView;
    }

    /**
     * メニューに、自作xmlを適用。
     *
     * @param menu
     * @param inflater
     */
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.self_3_top_menu, menu);

    }


    /**
     * 設定したオプションメニューのクリックリスナー
     *
     * @param item オプションメニュー
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // メニューアイテム毎に処理を振り分け
        int itemId = item.getItemId();

        if ( itemId == R.id.left_before) {
            moveToPrevious();
            return true;
        }

        if ( itemId == R.id.right_next) {
            moveToNext();
            return true;
        }

        if ( itemId == R.id.selected_ymd) {
            // The dialog receives the current dateList, so the choices it offers are the days with
            // records.
            Dialog_1_select_Year dialog = new Dialog_1_select_Year(dateList);
            dialog.show(getParentFragmentManager(), "select_year");
            return true;
        }
        // Returning false lets other handlers process menu items this fragment does not own.
        return false;
    }


        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        dbHelper = new MemoDatabase(getActivity());

        ArrayList<Bundle> yearList = new ArrayList<>();

        prefHelper = new DataHelper(getActivity());

        int userId = prefHelper.getStoredId();
        refreshView(); // 表示更新
    }

    /**
     * 選択日付を保存
     */
    public final void saveSelectedDate(int year, int month, int day) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // Each key is committed synchronously in its own edit before refreshView runs, so the
        // rebuild reads back the new date; for example, year 2018, month 1, day 2 selects
        // "2018-01-02".
        sp.edit().putInt("SELF_YEAR", year).commit();
        sp.edit().putInt("SELF_MONTH", month).commit();
        sp.edit().putInt("SELF_DAY", day).commit();
        refreshView();
    }

    /**
     * 前へ移動
     */
    public final void moveToPrevious() {
        // At the first day (index 0) nothing happens, so the list never wraps around.
        if (currentIndex > 0) {
            currentIndex--; // インデックス更新
            Bundle bundle = (Bundle) dateList.get(currentIndex);
            saveSelectedDate(
                    bundle.getInt("KEY_YEAR"),
                    bundle.getInt("KEY_MONTH"),
                    bundle.getInt("KEY_DAY"));


            // アニメーション実行
            LinearLayoutCompat protoSelf3LinearLayout3Inner = rootView.findViewById(R.id.self_3_linearlayout);

            // X scales from 0 to full width while Y stays at 1; the pivot at the right edge (1f
            // relative) makes the content grow in from the right over 300 ms.
            Animation scaleAnimation = new ScaleAnimation(0f, 1f, 1f,
                    1f, Animation.RELATIVE_TO_SELF, 1f,
                    Animation.RELATIVE_TO_SELF, 1f);

            scaleAnimation.setDuration(300);
            AnimationSet animationSet = new AnimationSet(true);
            animationSet.addAnimation(scaleAnimation);
            protoSelf3LinearLayout3Inner.startAnimation(animationSet);

        }
    }

    /**
     * 次へ移動
     */
    public final void moveToNext() {
        // At the last (newest) day nothing happens, which also covers an empty list where size() -
        // 1 is -1.
        if (currentIndex < dateList.size() - 1) {
            currentIndex++; // インデックス更新
            Bundle bundle = (Bundle) dateList.get(currentIndex);
            saveSelectedDate(
                    bundle.getInt("KEY_YEAR"),
                    bundle.getInt("KEY_MONTH"),
                    bundle.getInt("KEY_DAY"));

            // アニメーション実行
            LinearLayoutCompat protoSelf3LinearLayout3Inner = rootView.findViewById(R.id.self_3_linearlayout);

            // The pivot at the left edge (0f relative) makes the content grow in from the left,
            // mirroring moveToPrevious, over 200 ms.
            Animation scaleAnimation = new ScaleAnimation(0f, 1f, 1f,
                    1f, Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f);

            scaleAnimation.setDuration(200);
            AnimationSet animationSet = new AnimationSet(true);
            animationSet.addAnimation(scaleAnimation);
            protoSelf3LinearLayout3Inner.startAnimation(animationSet);

        }
    }

    public final void refreshView(){
        // 開く度に変更しておく。
        getActivity().setTitle(""+getString(R.string.daily));

        Button addButton = rootView.findViewById(R.id.btn_add_training_menu);
        addButton.setVisibility(View.VISIBLE);
        // The index passed to TopDailyClickListener tells the shared listener class which control
        // was pressed: 0 add, 1 right, 2 left, 3 the date button.
        addButton.setOnClickListener(new TopDailyClickListener(this, 0));

        rootView.findViewById(R.id.btn_right).setOnClickListener(new TopDailyClickListener(this, 1));

        rootView.findViewById(R.id.btn_left).setOnClickListener(new TopDailyClickListener(this, 2));


        MemoDatabase db = this.dbHelper;
        // 記録のある日付の一覧を取得
        ArrayList<Bundle> result = new ArrayList<>();

        int userId = db.settings.getStoredId();

        // strftime truncates each TIMESTAMP to its day, and GROUP BY leaves one row per day,
        // sorted ascending because the format is zero-padded year/month/day.
        String sql = "SELECT T_YEARS.YEAR FROM (SELECT strftime('%Y/%m/%d',TIMESTAMP) AS YEAR FROM T_FOOD_MEMO" +
                " WHERE FOOD2 = '" + userId + "' " + "and FOOD1 = 'Self-measurement-record' " +
                ") T_YEARS " +
                "GROUP BY T_YEARS.YEAR " +
                "ORDER BY T_YEARS.YEAR ASC";

        Cursor cursor = db.getReadableDatabase().rawQuery(sql, null);


        // With zero rows moveToFirst is skipped, so result stays empty and later code takes the
        // empty-list branch.
        if (cursor.getCount() > 0) {
            //先頭行にカーソルを移動
            cursor.moveToFirst();
            boolean hasRow = true;
            while (hasRow) {
                Bundle bundle = new Bundle();

                String dayText = cursor.getString(0);

                Log.v("year_and_month", "[year_and_month]" + dayText + " [id]"+userId);
                // "2018/01/02"からバラす
                String[] dateParts = dayText.split("/");

                bundle.putInt("KEY_YEAR", Integer.parseInt(dateParts[0]));
                bundle.putInt("KEY_MONTH", Integer.parseInt(dateParts[1]));
                bundle.putInt("KEY_DAY", Integer.parseInt(dateParts[2]));

                result.add(bundle);

                hasRow = cursor.moveToNext();
            }
        }
        cursor.close();
        db.getWritableDatabase().close();


        ArrayList<Bundle> dateList = result; // 日付リスト

        this.dateList = dateList;


        int YEAR;
        int MONTH;
        int DAY;

        int self_year = prefHelper.getIntPref("SELF_YEAR");
        int self_month = prefHelper.getIntPref("SELF_MONTH");
        int self_day = prefHelper.getIntPref("SELF_DAY");

        String DAY_string = null;

        for (int i = 0; i < dateList.size(); i++) {
            Bundle bundle = dateList.get(i);
            int year = bundle.getInt("KEY_YEAR");
            int month = bundle.getInt("KEY_MONTH");
            int day = bundle.getInt("KEY_DAY");

            // The date saved by saveSelectedDate is read back through prefHelper and matched
            // against every listed day; the first exact match wins.
            if (self_year == year &&
                    self_month == month &&
                    self_day == day) {

                currentIndex = i; // インデックスを保存
                YEAR = self_year;
                MONTH = self_month;
                DAY = self_day;

                // The display format uses dashes with two-digit padding, e.g. 2018, 1, 2 becomes
                // "2018-01-02", which is also the prefix the records query matches below.
                DAY_string = String.format("%d-%02d-%02d", YEAR, MONTH, DAY);
                break;
            }

        }

        // 保存された日付が見つからない場合は最新の日付を選択
        if (DAY_string == null) {
            if (dateList.size() != 0) {
                // Falls back to the newest day, because the list is in ascending order.
                currentIndex = dateList.size() - 1;
                Bundle bundle = dateList.get(currentIndex);
                YEAR = bundle.getInt("KEY_YEAR");
                MONTH = bundle.getInt("KEY_MONTH");
                DAY = bundle.getInt("KEY_DAY");
                DAY_string = String.format("%d-%02d-%02d", YEAR, MONTH, DAY);
            } else {
                // With no record dates the label is empty and the LIKE pattern below becomes just
                // "%".
                DAY_string = "";
            }
        }

        Button day_View = rootView.findViewById(R.id.record_show_number);
        day_View.setText(DAY_string);

        day_View.setOnClickListener(new TopDailyClickListener(this, 3));


        ViewGroup tableLayout = rootView.findViewById(R.id.table_layout);

        // テーブルレイアウトをリセットさせる
        tableLayout.removeAllViews();

        ArrayList<Bundle> itemList = dbHelper.getItemSummaries();
        int itemCount = itemList.size();

        for (int i = 0; i < itemList.size(); i++) {

            // Each holder receives the day string, its position and the full summary list; its
            // parts, unit, isValue, isMemo and database are read below.
            PartItemHolder holder = new PartItemHolder(DAY_string, i, (MainActivity) getActivity(), itemCount, itemList);
            View holderView = holder.itemView;

            LinearLayoutCompat training_menu_parts_list = holderView.findViewById(R.id.training_menu_parts_list);
            // Clears the holder's list before adding this day's table, so each holder shows
            // exactly one block.
            training_menu_parts_list.removeAllViews();

            LayoutInflater inflater = holder.inflater;
            View parts_table_View = inflater.inflate(R.layout.parts_title_self_3_table_4_daily, null);
            TextView partsTitleTextView = parts_table_View.findViewById(R.id.title);
            String parts = holder.parts;
            partsTitleTextView.setText("" + parts); // テキストビューに部品のタイトルを設定
            // The title's long-click, drag and click listeners all receive the same holder; the
            // numeric arguments select which behaviour applies.
            partsTitleTextView.setOnLongClickListener(new PartLongClickListener(holder, partsTitleTextView, 1));
            partsTitleTextView.setOnDragListener(new PartDragListener( 1,holder));
            partsTitleTextView.setOnClickListener(new MergedClickListener(5, holder, partsTitleTextView));


            ViewGroup recordsView = parts_table_View.findViewById(R.id.layout_records);

            // 選択日付の記録リストを取得
            MemoDatabase partsDb = holder.database;
            int partsUserId = partsDb.settings.getStoredId();
            // The query is bound to user, item name and a day prefix, e.g. "2018-01-02%" matches
            // rows whose TIMESTAMP text starts with that day, with the newest first.
            String records_sql = "SELECT strftime('%Y-%m-%d %H:%M:%S',TIMESTAMP) ,FOOD3,FOOD4,FOOD5, NO FROM T_FOOD_MEMO" +
                    " WHERE  FOOD1 = 'Self-measurement-record' and  FOOD2 = ? and  FOOD3 = ?" +
                    "  And  TIMESTAMP LIKE ?  ORDER BY TIMESTAMP DESC";
            ArrayList<Bundle> records = new ArrayList<>();
            Cursor records_cursor = partsDb.getReadableDatabase().rawQuery(records_sql,
                    new String[]{"" + partsUserId, "" + parts, DAY_string + "%"});
            if (records_cursor.getCount() > 0) {
                records_cursor.moveToFirst();
                boolean hasRow = true;
                while (hasRow) {
                    Bundle record = new Bundle();
                    record.putString("TIMESTAMP", records_cursor.getString(0));
                    record.putString("NAME", records_cursor.getString(1));
                    record.putString("VALUE", records_cursor.getString(2));
                    record.putString("MEMO", records_cursor.getString(3));
                    // The row number is stored as text because every field in the record Bundle is
                    // a string.
                    record.putString("NO", "" + records_cursor.getInt(4));
                    records.add(record);
                    hasRow = records_cursor.moveToNext();
                }
            }
            records_cursor.close();
            partsDb.getWritableDatabase().close();


            for (int j = 0; j < records.size(); j++) {
                Bundle record = records.get(j);
                View record_parts = inflater.inflate(R.layout.self_3_table_record_item, null);
                TextView value_tv = record_parts.findViewById(R.id.value);
                // When the holder's value flag is off, the value view is set to GONE so it takes
                // no space; otherwise the value is followed by the holder's unit, e.g. "5.2 mg".
                if (holder.isValue) {
                    String valueText = record.getString("VALUE") + " " + holder.unit;
                    value_tv.setText(valueText);
                    value_tv.setOnClickListener(new RecordEditClickListener( holder, record, 0));
                } else {
                    value_tv.setVisibility(View.GONE);
                }
                TextView memo_tv = record_parts.findViewById(R.id.memo);
                if (holder.isMemo) {
                    String memoText = "" + record.getString("MEMO"); // 記録のメモ
                    memo_tv.setText(memoText);
                    memo_tv.setOnClickListener(new RecordEditClickListener(holder, record, 1));
                } else {
                    memo_tv.setVisibility(View.GONE);
                }
                Button menu_bt = record_parts.findViewById(R.id.menu_btn);
                // レコード編集用メニュー
                menu_bt.setOnClickListener(new RecordEditClickListener( holder, record, 2));

                recordsView.addView(record_parts);
            }

            training_menu_parts_list.addView(parts_table_View);
            // The holder's view is attached only after all of its records have been added to
            // recordsView.
            tableLayout.addView(holderView);
        }

    }



    }
