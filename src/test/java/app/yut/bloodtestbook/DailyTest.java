/*
 * Robolectric tests for the daily tab, tab 1 of R.id.tablayout. Records are seeded through
 * MemoDatabase, and the tab is driven by clicks, typing, list picks and popup-menu actions.
 * Outcomes are checked by SQL against T_FOOD_MEMO, by the shown day button or by visible text.
 * Each helper that clicks drains the main looper afterwards, so dialogs and redraws are in place
 * before the next step. Items are rows with FOOD1 'Self-measurement-item', ordered by a nine-digit
 * FOOD4; records are rows with FOOD1 'Self-measurement-record' that name their item in FOOD3.
 */
package app.yut.bloodtestbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipData;
import android.database.Cursor;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.PopupMenu;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowDialog;

import app.memo.MemoDatabase;
import app.yut.bloodtestbook.activity_01_top.MainActivity;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_2_daily_r2.dialog_select_day.Dialog_1_select_Year;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_2_daily_r2.dialog_select_day.Dialog_2_select_Month;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_2_daily_r2.dialog_select_day.Dialog_3_select_day;
import androidx.window.layout.Clock;

/** The daily tab (日ごと): one test per job, checked in the database. */
@RunWith(RobolectricTestRunner.class)
public class DailyTest {

    private MainActivity activity;

    private void record(String timestamp, String item, String value, String memo) {
        // Inserts a record with FOOD2 "0", the value in FOOD4 and the memo in FOOD5, which is
        // where the queries below read them.
        new MemoDatabase(RuntimeEnvironment.getApplication()).insertSelfMeasurementRecord(timestamp, "0", item, value, memo);
    }

    private void start() {
        // Builds MainActivity through its lifecycle, then selects the daily tab and drains the
        // looper so the tab has drawn.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) activity.findViewById(R.id.tablayout)).getTabAt(1).select();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Gives the first column of the first row, or null when the query finds no row.
     */
    private String q(String sql) {
        Cursor c = new MemoDatabase(activity).getReadableDatabase().rawQuery(sql, null);
        String s = c.moveToFirst() ? c.getString(0) : null;
        c.close();
        return s;
    }

    /**
     * The day button's label is the shown date, for example 2024-01-05.
     */
    private String shownDay() {
        return ((Button) activity.findViewById(R.id.record_show_number)).getText().toString();
    }

    private TextView text(String s) {
        return find(activity.getWindow().getDecorView(), s);
    }

    /**
     * Depth-first search for a shown TextView whose text is exactly s. Hidden views are skipped
     * and the first match wins.
     */
    private static TextView find(View v, String s) {
        if (v instanceof TextView && s.equals(((TextView) v).getText().toString()) && v.isShown()) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), s);
                if (t != null) return t;
            }
        }
        return null;
    }

    private void type(int id, String s) {
        ((EditText) activity.findViewById(id)).setText(s);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void ok() {
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Clicks each row whose adapter item equals value, so value must have the adapter's item type:
     * the Integer 2024 does not equal the String "2024".
     */
    private static void pick(int listId, Object value) {
        ListView lv = dialog().findViewById(listId);
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            if (value.equals(lv.getAdapter().getItem(i))) lv.performItemClick(lv, i, i);
        }
        idle();
    }

    private static void menu(int id) {
        // Runs the action with this id on the menu held in PopupMenu.shown.
        PopupMenu.shown.mMenu.performIdentifierAction(id, 0);
        idle();
    }

    /**
     * Reads an int preference, giving 0 when it is missing.
     */
    private int pref(String key) {
        return PreferenceManager.getDefaultSharedPreferences(activity).getInt(key, 0);
    }

    @Test
    public void showsNewestDayWithItsRecords() {
        record("2024-01-02 08:00:00", "HbA1c", "5.5", "old");
        record("2024-01-05 08:00:00", "HbA1c", "5.9", "after meal");
        start();
        // Only the newest day is shown. Values carry a " %" suffix, so the older day's 5.5 must
        // not appear.
        assertEquals("2024-01-05", shownDay());
        assertTrue(text("5.9 %") != null && text("after meal") != null);
        assertNull(text("5.5 %"));
    }

    @Test
    public void previousAndNextDayStopAtTheEnds() {
        record("2024-01-01 08:00:00", "HbA1c", "5.1", "");
        record("2024-01-02 08:00:00", "HbA1c", "5.2", "");
        record("2024-01-05 08:00:00", "HbA1c", "5.5", "");
        start();
        // Right at the newest day stays put. Left skips days without records, going from 01-05
        // straight to 01-02, and stores 2 as SELF_DAY.
        click(R.id.btn_right);
        assertEquals("2024-01-05", shownDay());
        click(R.id.btn_left);
        assertEquals(2, pref("SELF_DAY"));
        shadowOf(activity).clickMenuItem(R.id.left_before);
        // The second left stops at the oldest day, 2024-01-01.
        shadowOf(activity).clickMenuItem(R.id.left_before);
        assertEquals("2024-01-01", shownDay());
        assertEquals(1, pref("SELF_DAY"));
        shadowOf(activity).clickMenuItem(R.id.right_next);
        assertEquals("2024-01-02", shownDay());
        assertTrue(text("5.2 %") != null);
    }

    @Test
    public void jumpsToAChosenDay() {
        record("2023-12-31 08:00:00", "HbA1c", "5.0", "");
        record("2024-03-07 08:00:00", "HbA1c", "5.7", "");
        record("2024-05-01 08:00:00", "HbA1c", "5.8", "");
        start();
        click(R.id.record_show_number);
        // The year and month are picked as Integers. The day list is looked up by R.id.list_year
        // too, and 7 is matched by value, not by position.
        pick(R.id.list_year, 2024);
        pick(R.id.list_month, 3);
        pick(R.id.list_year, 7);
        assertEquals(2024, pref("SELF_YEAR"));
        assertEquals(3, pref("SELF_MONTH"));
        assertEquals(7, pref("SELF_DAY"));
        assertEquals("2024-03-07", shownDay());
    }

    @Test
    public void dayPickersAreMadeAgainAsOnRecreation() throws Exception {
        start();
        // AndroidX makes a fragment again through its public no-arg constructor.
        for (Class<?> c : new Class<?>[]{Dialog_1_select_Year.class, Dialog_2_select_Month.class, Dialog_3_select_day.class}) {
            ((androidx.fragment.app.DialogFragment) c.getConstructor().newInstance()).show(activity.getSupportFragmentManager(), "again");
            idle();
            // Each dialog, built by its no-arg constructor with no further setup, has to show.
            assertTrue(dialog().isShowing());
        }
    }

    @Test
    public void addsARecordByTypedDateValueAndMemo() {
        start();
        click(R.id.btn_add_training_menu);
        pick(R.id.listview, "HbA1c");
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Tab 1 of tab_layout switches from the picker to typed date fields.
        type(R.id.year, "2024");
        type(R.id.month, "2");
        type(R.id.day, "32");
        click(R.id.button_ok_edit);
        // Day 32 fails the check and the message ends with the typed day. The date step stays open
        // until 3 is typed.
        assertEquals(activity.getString(R.string.correct_day) + "32", ((TextView) activity.findViewById(R.id.message)).getText().toString());
        type(R.id.day, "3");
        click(R.id.button_ok_edit);
        type(R.id.self_item_name, "5.8");
        click(R.id.button_ok);
        type(R.id.editext_tempurature, "fasting");
        click(R.id.button_ok2);
        ok();
        // The typed 2024, 2, 3 becomes 2024-02-03 at midnight, with the value in FOOD4 and the
        // memo in FOOD5.
        assertEquals("5.8|fasting|2024-02-03 00:00:00", q("SELECT FOOD4||'|'||FOOD5||'|'||TIMESTAMP FROM T_FOOD_MEMO WHERE FOOD1='Self-measurement-record' AND FOOD3='HbA1c'"));
        assertEquals("2024-02-03", shownDay());
        // The typed-date tab is remembered as Date_tab_position 1.
        assertEquals(1, pref("Date_tab_position"));
    }

    @Test
    public void addsByPickerForAnItemWithoutValueAndByLongPressNow() {
        start();
        // FOOD5 'false' on the item marks it as taking no value.
        new MemoDatabase(activity).getWritableDatabase().execSQL("UPDATE T_FOOD_MEMO SET FOOD5='false' WHERE FOOD3='HbA1c'");
        click(R.id.btn_add_training_menu);
        pick(R.id.listview, "HbA1c");
        ((DatePicker) activity.findViewById(R.id.datePicker1)).updateDate(2024, 5, 9);
        // DatePicker months count from 0, so updateDate(2024, 5, 9) means 2024-06-09.
        click(R.id.button_ok);
        type(R.id.editext_tempurature, "no value");
        click(R.id.button_ok2);
        ok();
        // FOOD4 is stored as an empty string; a null would make the whole || expression null.
        assertEquals("|no value|2024-06-09 00:00:00", q("SELECT FOOD4||'|'||FOOD5||'|'||TIMESTAMP FROM T_FOOD_MEMO WHERE FOOD1='Self-measurement-record'"));

        click(R.id.btn_add_training_menu);
        ListView lv = dialog().findViewById(R.id.listview);
        // The long-press listener on row 0 is called directly. On this path the record takes the
        // current time instead of a chosen date.
        lv.getOnItemLongClickListener().onItemLongClick(lv, null, 0, 0);
        idle();
        type(R.id.self_item_name, "99");
        click(R.id.button_ok);
        click(R.id.button_ok2);
        ok();
        // The first ten characters of Clock.nowTimestamp, its date part, must match the stored
        // date and the shown day.
        String now = Clock.nowTimestamp().substring(0, 10);
        assertEquals(now, q("SELECT substr(TIMESTAMP,1,10) FROM T_FOOD_MEMO WHERE FOOD4='99'"));
        assertEquals(now, shownDay());
    }

    @Test
    public void editsValueMemoDateTimeAndDeletesARecord() {
        record("2024-01-05 08:00:00", "HbA1c", "5.5", "memo");
        start();
        // Clicking the shown value opens its editor, and clicking the memo text later opens the
        // memo editor.
        text("5.5 %").performClick();
        type(R.id.self_item_name, "6.1");
        click(R.id.button_ok);
        text("memo").performClick();
        type(R.id.editext_tempurature, "new memo");
        click(R.id.button_ok);
        assertEquals("6.1|new memo", q("SELECT FOOD4||'|'||FOOD5 FROM T_FOOD_MEMO WHERE FOOD1='Self-measurement-record'"));

        click(R.id.menu_btn);
        menu(R.id.edit_time);
        TimePicker tp = dialog().findViewById(R.id.timePicker1);
        tp.setHour(9);
        tp.setMinute(30);
        ok();
        click(R.id.menu_btn);
        menu(R.id.edit_date);
        ((DatePicker) dialog().findViewById(R.id.datePicker1)).updateDate(2024, 0, 9);
        // Month 0 is January, so with 9:30 from before, the timestamp becomes 2024-01-09 09:30:00
        // and the shown day follows it.
        ok();
        assertEquals("2024-01-09 09:30:00", q("SELECT TIMESTAMP FROM T_FOOD_MEMO WHERE FOOD1='Self-measurement-record'"));
        assertEquals("2024-01-09", shownDay());

        click(R.id.menu_btn);
        menu(R.id.delete_record);
        ok();
        assertEquals("0", q("SELECT COUNT(*) FROM T_FOOD_MEMO WHERE FOOD1='Self-measurement-record'"));
    }

    private String item(String col, String name) {
        // The name is pasted into the SQL, so it must not contain a single quote.
        return q("SELECT " + col + " FROM T_FOOD_MEMO WHERE FOOD1='Self-measurement-item' AND FOOD3='" + name + "'");
    }

    @Test
    public void itemTitleMenuRenamesMovesSetsUnitAndSettingsAndDeletes() {
        record("2024-01-05 08:00:00", "HbA1c", "5.5", "note");
        start();
        // Sets the flags so the settings dialog opens with memo and date checked and time
        // unchecked. The asserts below tie FOOD6 to memo, FOOD10 to date and FOOD11 to time.
        new MemoDatabase(activity).getWritableDatabase().execSQL("UPDATE T_FOOD_MEMO SET FOOD6='true', FOOD10='true', FOOD11='false' WHERE FOOD3='HbA1c'");
        text("HbA1c").performClick();
        menu(R.id.rename_item_daily);
        ((EditText) dialog().findViewById(R.id.dialog_record_2_name)).setText("");
        // An empty name is refused, the stored name stays HbA1c, and the dialog stays open for the
        // next try.
        ok();
        assertEquals("HbA1c", item("FOOD3", "HbA1c"));
        ((EditText) dialog().findViewById(R.id.dialog_record_2_name)).setText("A1c");
        ok();
        // Renaming also renames the item's records in FOOD3.
        assertEquals("A1c", q("SELECT FOOD3 FROM T_FOOD_MEMO WHERE FOOD1='Self-measurement-record'"));

        text("A1c").performClick();
        menu(R.id.move_left_daily);
        // After moving left, A1c holds 000000001 and 血糖値(空腹時) holds 000000002, so the two traded
        // places.
        assertEquals("000000001", item("FOOD4", "A1c"));
        assertEquals("000000002", item("FOOD4", "血糖値(空腹時)"));

        text("A1c").performClick();
        menu(R.id.unit_daily);
        type(R.id.edittext_unit, "mmol/mol");
        click(R.id.button_ok);
        // The unit is stored in FOOD9.
        assertEquals("mmol/mol", item("FOOD9", "A1c"));

        assertTrue(text("note") != null);
        text("A1c").performClick();
        menu(R.id.settings_daily);
        android.widget.CompoundButton memo = activity.findViewById(R.id.ismemo), date = activity.findViewById(R.id.isdate), time = activity.findViewById(R.id.istime);
        assertTrue(memo.isChecked() && date.isChecked() && !time.isChecked());
        memo.toggle();
        date.toggle();
        time.toggle();
        ((android.widget.CompoundButton) activity.findViewById(R.id.isvalue)).setChecked(false);
        click(R.id.button_ok);
        // After the toggles, memo is off, date off, time on and isvalue cleared. That gives FOOD6
        // false, FOOD10 false and FOOD11 true, with FOOD5 and FOOD7 false.
        assertEquals("false|false|false|false|true", item("FOOD5||'|'||FOOD7||'|'||FOOD6||'|'||FOOD10||'|'||FOOD11", "A1c"));
        // With memo off, the record's note is no longer shown.
        assertNull(text("note"));

        text("A1c").performClick();
        menu(R.id.delete_item_daily);
        ok();
        assertEquals("0", q("SELECT COUNT(*) FROM T_FOOD_MEMO WHERE FOOD3='A1c'"));
        // Deleting removes the item and its records. The remaining order numbers close the gap, so
        // 血糖値(空腹時) is 000000001 again.
        assertEquals("000000001", item("FOOD4", "血糖値(空腹時)"));
    }

    @Test
    public void dragOntoAnotherTitleReorders() {
        start();
        // The clip text is the dragged title's order number, here 000000003.
        DragEvent drop = DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP)
                .setClipData(ClipData.newPlainText("", "000000003")).build();
        text("血糖値(空腹時)").dispatchDragEvent(drop);
        // After the drop onto 血糖値(空腹時), the asserts expect 総コレステロール first, 血糖値(空腹時) second and
        // HbA1c third.
        assertEquals("000000001", item("FOOD4", "総コレステロール"));
        assertEquals("000000002", item("FOOD4", "血糖値(空腹時)"));
        assertEquals("000000003", item("FOOD4", "HbA1c"));
    }
}
