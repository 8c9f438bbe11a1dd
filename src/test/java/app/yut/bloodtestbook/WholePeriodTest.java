/*
 * Robolectric tests of the whole-period tab, which lists one self-measurement item's records
 * newest first. From there the user can step between items, add records through full-screen steps,
 * edit or delete records, and rename, configure or delete the item. Before each test, the activity
 * is launched, two records for A and one for B are stored, and tab 3 is selected. The helpers
 * click views or menu items and then idle the main looper, so each assertion sees the state after
 * posted work has run. The item shown is read from the Select_item_monthly preference, and records
 * come from T_FOOD_MEMO, where FOOD3 holds the item, FOOD4 the value and FOOD5 the memo.
 */
package app.yut.bloodtestbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.PopupMenu;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.memo.MemoDatabase;
import app.yut.bloodtestbook.activity_01_top.MainActivity;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_4_whole.dialog_select_year_month.Dialog_1_select_Year;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_4_whole.dialog_select_year_month.Dialog_2_select_Month;

/** The whole-period tab (tab 3): table, item stepping, add, edit and delete of records, item title menu. */
@RunWith(RobolectricTestRunner.class)
public class WholePeriodTest {

    /**
     * Three of the default item names; A and B get records before each test, and C has none until
     * a test adds one.
     */
    static final String A = "血糖値(空腹時)", B = "HbA1c", C = "総コレステロール";
    MainActivity act;
    MemoDatabase db;

    @Before
    public void start() {
        act = Robolectric.buildActivity(MainActivity.class).setup().get();
        db = new MemoDatabase(act);
        // A's records are stored oldest first, so the newest-first order of the table is something
        // the code must produce.
        db.insertSelfMeasurementRecord("2024-01-02 08:00:00", "0", A, "95", "朝");
        db.insertSelfMeasurementRecord("2024-03-04 09:30:00", "0", A, "101", "");
        db.insertSelfMeasurementRecord("2024-02-01 10:00:00", "0", B, "5.5", "");
        ((TabLayout) act.findViewById(R.id.tablayout)).getTabAt(3).select();
    }

    // ---- helpers ----
    void idle() { shadowOf(Looper.getMainLooper()).idle(); }
    /**
     * Clicks a view of the activity, then lets posted work run.
     */
    void click(int id) { act.findViewById(id).performClick(); idle(); }
    /** A view of the full-screen step shown over the table. */
    View step(int id) { return act.findViewById(R.id.dialog_fragment).findViewById(id); }
    /**
     * Clicks a view inside the full-screen step, then idles.
     */
    void stepClick(int id) { step(id).performClick(); idle(); }
    AlertDialog dialog() { return (AlertDialog) ShadowDialog.getLatestDialog(); }
    void ok() { dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick(); idle(); }
    /**
     * Clicks a row of the latest dialog's list by position, passing 0 as the id.
     */
    void pickListItem(int pos) {
        ListView list = dialog().findViewById(R.id.listview);
        list.performItemClick(null, pos, 0);
        idle();
    }
    /**
     * Acts on the menu held by PopupMenu.shown, so a popup must have been opened first; idling
     * lets the chosen action finish.
     */
    void menu(int itemId) { PopupMenu.shown.mMenu.performIdentifierAction(itemId, 0); idle(); }
    /**
     * The item the tab shows, as stored in preferences, or empty when none is stored.
     */
    String selected() { return PreferenceManager.getDefaultSharedPreferences(act).getString("Select_item_monthly", ""); }
    ViewGroup rows() { return act.findViewById(R.id.layout_records); }
    String cell(int row, int id) { return ((TextView) rows().getChildAt(row).findViewById(id)).getText().toString(); }
    /**
     * Returns column 0 of the first row, or null when no row matches.
     */
    String one(String sql, String... args) {
        Cursor c = db.getReadableDatabase().rawQuery(sql, args);
        String s = c.moveToFirst() ? c.getString(0) : null;
        c.close();
        return s;
    }
    /**
     * Finds a record by its FOOD4 value; for example, record("TIMESTAMP", "180") gives the time of
     * the record whose value is 180.
     */
    String record(String col, String value) {
        return one("SELECT " + col + " FROM T_FOOD_MEMO WHERE FOOD1 = 'Self-measurement-record' AND FOOD4 = ?", value);
    }

    @Test
    public void tableShowsFirstDefaultItemNewestFirst() {
        // With no choice stored, the first default item is shown, and its unit mg/dL is appended
        // to each value.
        assertEquals(act.getString(R.string.display_items) + A, ((TextView) act.findViewById(R.id.btn_select_item_name)).getText().toString());
        assertEquals(act.getString(R.string.whole_period), act.getTitle().toString());
        assertEquals(2, rows().getChildCount());
        // 101 was stored with the later time, so it comes first, and the memo of the older record
        // shows in the second row.
        assertEquals("101 mg/dL", cell(0, R.id.value));
        assertEquals("95 mg/dL", cell(1, R.id.value));
        assertEquals("朝", cell(1, R.id.memo));
        assertEquals(View.VISIBLE, rows().getChildAt(0).findViewById(R.id.date).getVisibility());
    }

    @Test
    public void arrowsMenuAndItemListStepFromTheItemShown() {
        // The right arrow and the left_before menu item step one place through the item order, in
        // which A and B are neighbours.
        click(R.id.btn_right);
        assertEquals(B, selected());
        assertEquals("5.5 %", cell(0, R.id.value));
        shadowOf(act).clickMenuItem(R.id.left_before);
        assertEquals(A, selected());
        click(R.id.btn_select_item_name);
        // Position 4 of the item list gives HDLコレステロール, and the right arrow then steps from that
        // item, not from the one shown before.
        pickListItem(4);
        assertEquals("HDLコレステロール", selected());
        click(R.id.btn_right);
        assertEquals("中性脂肪", selected());
    }

    @Test
    public void addRecordThroughAllSteps() {
        click(R.id.btn_add_training_menu);
        // Position 2 is item C; tab 1 of the next step takes a typed date.
        pickListItem(2);
        ((TabLayout) step(R.id.tab_layout)).getTabAt(1).select();
        ((EditText) step(R.id.year)).setText("1800");
        ((EditText) step(R.id.month)).setText("5");
        ((EditText) step(R.id.day)).setText("6");
        stepClick(R.id.button_ok_edit);
        // Year 1800 is refused with a message and the step stays open.
        assertEquals(act.getString(R.string.correct_year) + "1800", ((TextView) step(R.id.message)).getText().toString());
        ((TabLayout) step(R.id.tab_layout)).getTabAt(0).select();
        ((DatePicker) step(R.id.datePicker1)).updateDate(2024, 4, 6);
        // The date picker counts months from zero, so month 4 is stored as 05; with no time
        // entered, the stored time is midnight.
        stepClick(R.id.button_ok);
        ((EditText) step(R.id.self_item_name)).setText("180");
        stepClick(R.id.button_ok);
        ((EditText) step(R.id.editext_tempurature)).setText("食後");
        // The steps run date, value and memo, then a confirm dialog; afterwards the table switches
        // to item C with the new record on top.
        stepClick(R.id.button_ok2);
        ok();
        assertEquals("2024-05-06 00:00:00", record("TIMESTAMP", "180"));
        assertEquals(C, record("FOOD3", "180"));
        assertEquals("食後", record("FOOD5", "180"));
        assertEquals(C, selected());
        assertEquals("180 mg/dL", cell(0, R.id.value));

        click(R.id.btn_add_training_menu);
        ListView list = dialog().findViewById(R.id.listview);
        // A long click on an item skips the date step and opens the value step, and the memo step
        // is then passed with no text.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 0);
        idle();
        ((EditText) step(R.id.self_item_name)).setText("6.1");
        stepClick(R.id.button_ok);
        stepClick(R.id.button_ok2);
        ok();
        assertEquals(B, record("FOOD3", "6.1"));
    }

    @Test
    public void addRecordToItemWithValueOff() {
        // The update hits every row whose FOOD3 is B, the item row included; with these flags off,
        // the value step is left out, so the record is stored with an empty FOOD4.
        db.getWritableDatabase().execSQL("UPDATE T_FOOD_MEMO SET FOOD5 = 'false', FOOD7 = 'false' WHERE FOOD3 = ?", new Object[]{B});
        click(R.id.btn_add_training_menu);
        pickListItem(1);
        stepClick(R.id.button_ok);
        ((EditText) step(R.id.editext_tempurature)).setText("値なし");
        stepClick(R.id.button_ok2);
        ok();
        assertEquals("", one("SELECT FOOD4 FROM T_FOOD_MEMO WHERE FOOD5 = ?", "値なし"));
    }

    @Test
    public void editAndDeleteRecord() {
        // Clicking the date cell opens a date dialog that changes only the day and keeps the time;
        // the record then becomes the older one and moves to the second row.
        rows().getChildAt(0).findViewById(R.id.date).performClick();
        idle();
        ((DatePicker) dialog().findViewById(R.id.datePicker1)).updateDate(2023, 11, 31);
        ok();
        assertEquals("2023-12-31 09:30:00", record("TIMESTAMP", "101"));
        assertEquals("Dec 31, 2023", cell(1, R.id.date));

        // The row's menu button opens a popup, and edit_time changes only the time of that record.
        rows().getChildAt(1).findViewById(R.id.menu_btn).performClick();
        menu(R.id.edit_time);
        TimePicker time = dialog().findViewById(R.id.timePicker1);
        time.setHour(21);
        time.setMinute(5);
        ok();
        assertEquals("2023-12-31 21:05:00", record("TIMESTAMP", "101"));

        // Clicking the value or the memo cell opens the matching step directly; each change is
        // saved with button_ok, and the row is redrawn with the new value.
        rows().getChildAt(0).findViewById(R.id.value).performClick();
        idle();
        ((EditText) step(R.id.self_item_name)).setText("99");
        stepClick(R.id.button_ok);
        rows().getChildAt(0).findViewById(R.id.memo).performClick();
        idle();
        ((EditText) step(R.id.editext_tempurature)).setText("昼");
        stepClick(R.id.button_ok);
        assertEquals("昼", record("FOOD5", "99"));
        assertEquals("99 mg/dL", cell(0, R.id.value));
        rows().getChildAt(0).findViewById(R.id.menu_btn).performClick();
        // The popup's edit_value item reaches the same value step as a click on the cell.
        menu(R.id.edit_value);
        ((EditText) step(R.id.self_item_name)).setText("98");
        stepClick(R.id.button_ok);
        assertEquals("98 mg/dL", cell(0, R.id.value));

        rows().getChildAt(0).findViewById(R.id.menu_btn).performClick();
        // After the delete is confirmed, only the other record is left in the table.
        menu(R.id.delete_record);
        ok();
        assertEquals(null, record("FOOD3", "98"));
        assertEquals(1, rows().getChildCount());
    }

    @Test
    public void itemTitleMenuRenameSettingsDelete() {
        // Sets flags on A's rows so the settings step opens in a known state: memo and date
        // checked, time unchecked.
        db.getWritableDatabase().execSQL("UPDATE T_FOOD_MEMO SET FOOD6 = 'true', FOOD14 = 'true', FOOD15 = 'false' WHERE FOOD3 = ?", new Object[]{A});
        click(R.id.title);
        menu(R.id.edit_item_name);
        ((EditText) dialog().findViewById(R.id.dialog_record_2_name)).setText("");
        // An empty name is refused and a new dialog opens holding the old name; the rename then
        // moves both records to the new name and keeps it selected.
        ok();
        EditText retry = dialog().findViewById(R.id.dialog_record_2_name);
        assertEquals(A, retry.getText().toString());
        retry.setText("血糖");
        ok();
        assertEquals("2", one("SELECT COUNT(*) FROM T_FOOD_MEMO WHERE FOOD1 = 'Self-measurement-record' AND FOOD3 = ?", "血糖"));
        assertEquals("血糖", selected());

        click(R.id.title);
        menu(R.id.item_settings);
        assertTrue(((Checkable) step(R.id.ismemo)).isChecked() && ((Checkable) step(R.id.isdate)).isChecked());
        assertFalse(((Checkable) step(R.id.istime)).isChecked());
        // Every switch is toggled once; turning the value off hides the unit field, and turning it
        // on again before saving keeps the value on.
        step(R.id.ismemo).performClick();
        step(R.id.isdate).performClick();
        step(R.id.istime).performClick();
        step(R.id.isvalue).performClick();
        assertEquals(View.GONE, step(R.id.unit).getVisibility());
        step(R.id.isvalue).performClick();
        ((EditText) step(R.id.unit)).setText("mmol/L");
        stepClick(R.id.button_ok);
        // The saved flags and unit are read back from the item row, and the rows then use the new
        // unit and hide memo and date.
        assertEquals("true|false|mmol/L|false|false|true", one("SELECT FOOD5 || '|' || FOOD7 || '|' || FOOD9 || '|' || FOOD6 || '|' || FOOD14 || '|' || FOOD15 FROM T_FOOD_MEMO WHERE FOOD1 = 'Self-measurement-item' AND FOOD3 = ?", "血糖"));
        assertEquals("95 mmol/L", cell(1, R.id.value));
        assertEquals(View.GONE, rows().getChildAt(1).findViewById(R.id.memo).getVisibility());
        assertEquals(View.GONE, rows().getChildAt(1).findViewById(R.id.date).getVisibility());

        click(R.id.title);
        // Deleting the item removes its item and record rows and moves the display on to B.
        menu(R.id.delete_item);
        ok();
        assertEquals("0", one("SELECT COUNT(*) FROM T_FOOD_MEMO WHERE FOOD3 = ?", "血糖"));
        assertEquals(B, selected());
        assertEquals("5.5 %", cell(0, R.id.value));
    }

    @Test
    public void yearAndMonthListsOpen() {
        // Both pickers are only required to open.
        new Dialog_1_select_Year().show(act.getSupportFragmentManager(), "year");
        idle();
        assertTrue(dialog().isShowing());
        new Dialog_2_select_Month().show(act.getSupportFragmentManager(), "month");
        idle();
        assertTrue(dialog().isShowing());
    }

    @Test
    public void deleteWhenNoItemWithGraphIsLeft() {
        // Leaves A as the only item, so deleting it leaves nothing to show: the preference becomes
        // empty and the table has no rows.
        db.getWritableDatabase().execSQL("DELETE FROM T_FOOD_MEMO WHERE FOOD1 = 'Self-measurement-item' AND FOOD3 <> ?", new Object[]{A});
        click(R.id.title);
        menu(R.id.delete_item);
        ok();
        assertEquals("", selected());
        assertTrue(((ViewGroup) act.findViewById(R.id.table_layout)).getChildCount() == 0);
    }
}
