/*
 * Shows every stored record of one selected measurement item as a table, with arrow buttons and
 * menu items that step through the item names. onViewCreated opens the database and helpers and
 * calls refreshTable, which must run before showPrevious or showNext because it fills itemNames
 * and currentIndex. A step writes the new item name under the preference key "Select_item_monthly"
 * and calls refreshTable again. refreshTable reads that key back, reloads the item's settings row
 * and its records newest first, and rebuilds the table views from scratch. Each record row shows
 * date, value and memo according to the item's flags, and each shown cell gets an edit listener.
 */
package app.yut.bloodtestbook.activity_01_top_Fragments.fragment_4_whole;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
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
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.MergedRecordMenuListener;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.MergedClickListener;
import androidx.fragment.app.Fragment;

import app.yut.bloodtestbook.R;
import app.yut.bloodtestbook.activity_01_top.MainActivity;

import app.memo.MemoDatabase;

import app.bloodtest.dialogs.PartItemState;
import app.bloodtest.dialogs.RecordEditClickListener;
import app.bloodtest.dialogs.TableActionClickListener;

import app.bloodtest.graph.DataHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class Table_1_top_monthly extends Fragment {
    public static final int DEFAULT_POSITION = 0;
    /**
     * Item names from getTopItemNames, reloaded on every refreshTable; it is null until the first
     * refresh, so the step methods depend on onViewCreated having run.
     */
    public ArrayList itemNames;

    /**
     * Position of the shown item in itemNames; refreshTable recomputes it from the stored
     * selection, and the step methods move it by one within 0 to size-1.
     */
    public int currentIndex = DEFAULT_POSITION;

    public View layoutView;
    public DataHelper prefs;
    public MemoDatabase database;
    /**
     * Source of the fallback item name that refreshTable uses when no selection is stored.
     */
    public MergedRecordMenuListener itemChoices;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.layoutView = inflater.inflate(R.layout.layout_table_monthly_fragment, container, false);
        return this.layoutView;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The left_before and right_next ids step like the arrow buttons; any other id returns
        // false so the menu item is left for other handlers.
        int id = item.getItemId();
        if (id == R.id.left_before) {
            showPrevious();
            return true;
        } else if (id != R.id.right_next) {
            return false;
        } else {
            showNext();
            return true;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Both helpers are created before refreshTable, which queries the database and reads the
        // stored selection through prefs.
        this.database = new MemoDatabase(getActivity());
        this.prefs = new DataHelper(getActivity());
        this.prefs.getStoredId();

        this.itemChoices = new MergedRecordMenuListener(19);

        refreshTable();
    }


    /**
     * Does nothing at index 0. Otherwise it stores the previous name and refreshes; refreshTable
     * derives currentIndex again from the stored name, so with itemNames [A, B, C] and index 1 it
     * stores A and indexOf gives 0 again.
     */
    public final void showPrevious() {
        if (this.currentIndex > 0) {
            this.currentIndex = this.currentIndex - 1;
            String previousItem = (String) this.itemNames.get(this.currentIndex);
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getActivity()).edit();
            editor.putString("Select_item_monthly", previousItem);
            // commit writes synchronously, so the new selection is in place before refreshTable
            // reads it back.
            editor.commit();

            refreshTable();

            //テーブルレイアウトに右アニメーションを設定
            View view = this.layoutView.findViewById(R.id.self_3_linearlayout);
            // Width grows from 0 to full while height stays at 1, pivoting on the right edge (1.0
            // of its own width), so the table opens out leftward from the right side.
            Animation scaleAnim = new ScaleAnimation(
                    0.0F, 1.0F, 1.0F, 1.0F,
                    Animation.RELATIVE_TO_SELF,1.0F,
                    Animation.RELATIVE_TO_SELF, 1.0F
            );
            scaleAnim.setDuration(500L);
            // true makes the set's interpolator apply to the scale animation it holds.
            AnimationSet animation = new AnimationSet(true);
            animation.addAnimation(scaleAnim);
            view.startAnimation(animation);
        }
    }

    /**
     * Mirror of showPrevious; at the last index it does nothing, and with an empty itemNames the
     * bound size-1 is -1, so it also does nothing.
     */
    public final void showNext() {
        if (this.currentIndex < this.itemNames.size() - 1) {
            this.currentIndex++;
            String nextItem = (String) this.itemNames.get(this.currentIndex);
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getActivity()).edit();
            editor.putString("Select_item_monthly", nextItem);
            editor.commit();

            refreshTable();

            //テーブルレイアウトに左アニメーションを設定
            View view = this.layoutView.findViewById(R.id.self_3_linearlayout);
            // Same scale as in showPrevious but pivoting on the left edge (0.0), so the table
            // opens out to the right.
            Animation scaleAnim = new ScaleAnimation(
                    0.0F, 1.0F, 1.0F, 1.0F,
                    Animation.RELATIVE_TO_SELF,0.0F,
                    Animation.RELATIVE_TO_SELF, 0.0F
            );
            scaleAnim.setDuration(500L);
            AnimationSet animation = new AnimationSet(true);
            animation.addAnimation(scaleAnim);
            view.startAnimation(animation);
        }
    }


    /**
     * Rebuilds the whole screen for the stored item: header buttons and title, then one part view
     * per settings row, each holding one table row per record.
     */
    public final void refreshTable() {
        getActivity().setTitle("全期間");
        // 追加ボタンを表示する
        Button btnAdd = this.layoutView.findViewById(R.id.btn_add_training_menu);
        btnAdd.setVisibility(View.VISIBLE);
        // The same listener class serves each header button; the second argument (0 to 3) tells it
        // which action to run.
        btnAdd.setOnClickListener(new TableActionClickListener(this, 0));

        // ▶button 右矢印のボタン
        View nextBtn = this.layoutView.findViewById(R.id.btn_right);
        nextBtn.setOnClickListener(new TableActionClickListener(this, 1));

        // ◀button 左矢印のボタン
        View beforeBtn = this.layoutView.findViewById(R.id.btn_left);
        beforeBtn.setOnClickListener(new TableActionClickListener(this, 2));

        String selectedItemName = prefs.getStringPref("Select_item_monthly");

        // An empty or missing stored name falls back to the first entry of itemChoices.n, so the
        // label shows a name even before any item has been chosen.
        selectedItemName = TextUtils.isEmpty(selectedItemName) ? ((String[]) itemChoices.n)[0] : selectedItemName;
        // 表示項目を選択するボタン
        Button selectItemBtn = this.layoutView.findViewById(R.id.btn_select_item_name);
        selectItemBtn.setVisibility(View.VISIBLE);
        selectItemBtn.setText(getString(R.string.display_items) + selectedItemName);
        // 上バーtitle 表示
        getActivity().setTitle(getString(R.string.whole_period));
        // 項目名「分類1」を選択ボタンをクリックすると、発行するアクション
        selectItemBtn.setOnClickListener(new TableActionClickListener(this, 3));


        // Reloaded here so the arrows also see items added since the last refresh.
        this.itemNames = this.database.getTopItemNames();
        String selectedItem = prefs.getStringPref("Select_item_monthly");
        // Same fallback as for the button label, computed again from a fresh read of the
        // preference.
        String currentItem = TextUtils.isEmpty(selectedItem) ? ((String[]) itemChoices.n)[0] : selectedItem;
        // The arrows step from the item shown.
        this.currentIndex = Math.max(DEFAULT_POSITION, this.itemNames.indexOf(currentItem));
        // エクセルっぽいテーブル表示
        FrameLayout tableLayout = this.layoutView.findViewById(R.id.table_layout);
        // Clears the previous table so repeated refreshes do not stack parts on top of each other.
        tableLayout.removeAllViews();

        // 選択中の項目の設定を読み込む
        MemoDatabase memoDatabase = this.database;
        // Reads the settings row of the selected item for the current stored id; because FOOD3 is
        // fixed by the WHERE clause, GROUP BY FOOD3 leaves at most one row, so partList holds zero
        // or one entries. The column order here fixes the cursor indexes 0 to 10 read below.
        String partQuery = "SELECT  FOOD3, FOOD4, FOOD5, FOOD6, FOOD7,  FOOD9,  FOOD14,  FOOD15,  FOOD16,  FOOD17,  NO  FROM T_FOOD_MEMO  WHERE  FOOD1 = 'Self-measurement-item' and  FOOD2 = ? and  FOOD3 = ? GROUP BY FOOD3 ORDER BY FOOD4 ASC ";
        ArrayList<Bundle> partList = new ArrayList<>();
        Cursor partCursor = memoDatabase.getReadableDatabase().rawQuery(partQuery,
                new String[]{String.valueOf(memoDatabase.settings.getStoredId()), String.valueOf(currentItem)});
        // The count check keeps moveToFirst and the reads off an empty cursor; the loop then
        // visits each row once, ending when moveToNext returns false.
        if (partCursor.getCount() > 0) {
            partCursor.moveToFirst();
            for (boolean hasNext = true; hasNext; hasNext = partCursor.moveToNext()) {
                Bundle part = new Bundle();
                part.putString("PARTS", partCursor.getString(0));
                part.putString("PartSortOrder", partCursor.getString(1));
                // parseBoolean yields true only for the text true in any letter case; null or any
                // other text, such as 1, yields false.
                part.putBoolean("isValue", Boolean.parseBoolean(partCursor.getString(2)));
                part.putBoolean("isMemo", Boolean.parseBoolean(partCursor.getString(3)));
                part.putBoolean("isGraph", Boolean.parseBoolean(partCursor.getString(4)));
                part.putString("unit", partCursor.getString(5));
                part.putInt("DB_No", partCursor.getInt(10));
                part.putBoolean("isDate_Monthly", Boolean.parseBoolean(partCursor.getString(6)));
                part.putBoolean("isTime_Monthly", Boolean.parseBoolean(partCursor.getString(7)));
                part.putString("dateFormat_Monthly", partCursor.getString(8));
                part.putString("timeFormat_Monthly", partCursor.getString(9));
                partList.add(part);
            }
        }
        partCursor.close();
        memoDatabase.getWritableDatabase().close();

        for (int i = 0; i < partList.size(); i++) {
            // サブクラスの初期化
            PartItemState partItemState = new PartItemState(i, (MainActivity) getActivity(), partList.size(), partList);
            View partView = partItemState.itemView;
            LinearLayoutCompat partItemContainer = partView.findViewById(R.id.training_menu_parts_list);
            // Emptied before the freshly inflated content is added at the end of this loop.
            partItemContainer.removeAllViews();

            LayoutInflater partInflater = partItemState.inflater;
            View partContent = partInflater.inflate(R.layout.monthly_itemview_layout, null);

            // PartNameを取得する
            Button partNameBtn = partContent.findViewById(R.id.title);
            String partName = partItemState.parts;
            partNameBtn.setText("" + partName);
            // 項目名をクリックする
            partNameBtn.setOnClickListener(new MergedClickListener(6, partItemState, partNameBtn));

            // レコードを並べるレイアウト
            LinearLayoutCompat recordLayout = partContent.findViewById(
                    R.id.layout_records);

            // この項目の記録を新しい順に読み込む
            MemoDatabase partDatabase = partItemState.db;
            // Loads this part's records newest first; strftime normalizes TIMESTAMP to the
            // yyyy-MM-dd HH:mm:ss text that the parser below expects.
            String recordQuery = "SELECT strftime('%Y-%m-%d %H:%M:%S',TIMESTAMP) ,FOOD3,FOOD4,FOOD5, NO FROM T_FOOD_MEMO WHERE  FOOD1 = 'Self-measurement-record' and  FOOD2 = ? and  FOOD3 = ?   ORDER BY TIMESTAMP DESC";
            ArrayList<Bundle> recordArrayList = new ArrayList<>();
            Cursor recordCursor = partDatabase.getReadableDatabase().rawQuery(recordQuery,
                    new String[]{String.valueOf(partDatabase.settings.getStoredId()), String.valueOf(partName)});
            if (recordCursor.getCount() > 0) {
                recordCursor.moveToFirst();
                for (boolean hasNext = true; hasNext; hasNext = recordCursor.moveToNext()) {
                    Bundle recordItem = new Bundle();
                    recordItem.putString("TIMESTAMP", recordCursor.getString(0));
                    recordItem.putString("NAME", recordCursor.getString(1));
                    recordItem.putString("VALUE", recordCursor.getString(2));
                    recordItem.putString("MEMO", recordCursor.getString(3));
                    // NO is read as an int and stored as text, so 42 becomes "42" for the edit
                    // listeners.
                    recordItem.putString("NO", "" + recordCursor.getInt(4));
                    recordArrayList.add(recordItem);
                }
            }
            recordCursor.close();
            partDatabase.getWritableDatabase().close();

            // パートの記録を１行に表示する
            for (int j = 0; j < recordArrayList.size(); j++) {
                Bundle record = recordArrayList.get(j);
                // テーブルレイアウトに内容を書き込む
                View tableRowContent = partInflater.inflate(R.layout.self_3_table_record_monthly, null);

                String date = record.getString("TIMESTAMP");

                TextView dateView = tableRowContent.findViewById(R.id.date);

                // The date cell appears only when the part's monthly date flag is set; otherwise
                // GONE removes it from the row's layout.
                if (partItemState.showMonthlyDate) {
                    dateView.setVisibility(View.VISIBLE);
                    // The pattern matches the strftime output of the record query.
                    SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    try {
                        Date parsedDate = isoFormat.parse(date);
                        Locale locale = Locale.getDefault();
                        // 端末のロケールに合わせた日付表記
                        String pattern = android.text.format.DateFormat.getBestDateTimePattern(locale, "MMM yyyy dd");
                        SimpleDateFormat localFormatter = new SimpleDateFormat(pattern, locale);
                        String formattedDate = localFormatter.format(parsedDate);
                        dateView.setText(formattedDate);
                    } catch (ParseException e) {
                        // A timestamp that fails to parse escapes as an unchecked exception and
                        // stops the rebuild of the table.
                        throw new RuntimeException(e);
                    }

                    // 表の日付部分をクリックする
                    dateView.setOnClickListener(new RecordEditClickListener(partItemState, record, 0));

                }else {
                    dateView.setVisibility(View.GONE);
                }

                // 表の値
                TextView valueView = tableRowContent.findViewById(R.id.value);
                if (partItemState.showValue) {
                    // Value and unit are joined by one space, so VALUE 5.2 and unit mg show as 5.2
                    // mg.
                    valueView.setText(record.getString("VALUE") + " " + partItemState.unit);
                    valueView.setOnClickListener(new RecordEditClickListener(partItemState, record, 1));
                } else {
                    valueView.setVisibility(View.GONE);
                }

                // 表のメモ
                TextView memoView = tableRowContent.findViewById(R.id.memo);
                if (partItemState.showMemo) {
                    memoView.setText("" + record.getString("MEMO"));
                    memoView.setOnClickListener(new RecordEditClickListener(partItemState, record, 2));
                } else {
                    memoView.setVisibility(View.GONE);
                }

                // 表のmenu button
                Button menuButton = tableRowContent.findViewById(R.id.menu_btn);
                // The menu button gets its listener whatever the display flags are.
                menuButton.setOnClickListener(new RecordEditClickListener(partItemState, record, 3));

                // 完成した行をRecordに追加する
                recordLayout.addView(tableRowContent);

            }

            // 完成したパートをパートリストに追加する
            partItemContainer.addView(partContent);
            // The part view joins the table only after all its record rows are in place.
            tableLayout.addView(partView);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment receives neither onCreateOptionsMenu nor
        // onOptionsItemSelected.
        setHasOptionsMenu(true);
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The inflated items reach onOptionsItemSelected when tapped.
        inflater.inflate(R.menu.self_menu_monthly, menu);
    }
}
