/*
 * Robolectric tests of the item-list tab. Each test gets a fresh MainActivity, drives the list
 * fragment, its popup menus, pushed screens and AlertDialogs by clicks, and then checks
 * T_FOOD_MEMO with SQL. Item rows have FOOD1 'Self-measurement-item', the name in FOOD3 and a
 * nine-digit zero-padded order in FOOD4. Record rows carry the item name in FOOD3, the value in
 * FOOD4, the memo in FOOD5 and the time in TIMESTAMP. Direct database writes need reload() before
 * the screen shows them, while click helpers call idle() so posted work runs. Several tests check
 * that orders stay numbered 1..n after adds, moves, drops and deletes.
 */
package app.yut.bloodtestbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.DragEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.memo.MemoDatabase;
import app.yut.bloodtestbook.activity_01_top.MainActivity;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_1_itemlist.Table_1_ItemList_and_records;
import partview.PartDragListener;

/** The item-list tab (tab 0, shown at start): each job through the screen, then the database. */
@RunWith(RobolectricTestRunner.class)
public class ItemListTest {

    /**
     * WHERE fragments for item rows and record rows, appended after "WHERE" in the queries below.
     */
    static final String ITEM = "FOOD1 = 'Self-measurement-item'", REC = "FOOD1 = 'Self-measurement-record'";
    MainActivity a;

    @Before
    public void start() {
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Opens a new MemoDatabase on the current activity for each call; used both to seed rows and
     * to read results.
     */
    SQLiteDatabase db() { return new MemoDatabase(a).getWritableDatabase(); }

    /**
     * Returns column 0 of each row as text in query order, or an empty list when nothing matches.
     */
    List<String> col(String sql) {
        List<String> out = new ArrayList<>();
        try (Cursor c = db().rawQuery(sql, null)) {
            while (c.moveToNext()) out.add(c.getString(0));
        }
        return out;
    }

    /**
     * Ordering by FOOD4 as text matches numeric order only because orders are zero-padded:
     * "000000009" sorts before "000000010".
     */
    List<String> names() { return col("SELECT FOOD3 FROM T_FOOD_MEMO WHERE " + ITEM + " ORDER BY FOOD4"); }

    List<String> orders() { return col("SELECT FOOD4 FROM T_FOOD_MEMO WHERE " + ITEM + " ORDER BY FOOD4"); }

    /**
     * Inserts a record row straight into the table, bypassing the screens; call reload()
     * afterwards to see it in the list.
     */
    void record(String name, String time, String value) {
        ContentValues v = new ContentValues();
        v.put("FOOD1", "Self-measurement-record");
        v.put("FOOD2", "0");
        v.put("FOOD3", name);
        v.put("FOOD4", value);
        v.put("FOOD5", "");
        v.put("TIMESTAMP", time);
        db().insert("T_FOOD_MEMO", null, v);
    }

    Table_1_ItemList_and_records list() { return a.getSupportFragmentManager().findFragmentByTag("Self_2_1_ItemList_and_records"); }

    /**
     * Rebuilds the list from the database through the fragment's loadItemList.
     */
    void reload() { list().loadItemList(); }

    /** Item i's block on the list; its row 0 is the title, then the records. */
    ViewGroup item(int i) {
        // The outer list has one child per item. Each child holds an inner list with the same id,
        // found by searching inside that child.
        ViewGroup items = list().rootView.findViewById(R.id.training_menu_parts_list);
        return (ViewGroup) ((ViewGroup) items.getChildAt(i)).findViewById(R.id.training_menu_parts_list);
    }

    View top() { // the view of the newest screen in R.id.dialog_fragment
        List<Fragment> f = a.getSupportFragmentManager().getFragments();
        // With no fragments attached, get(-1) throws, so call this only after a screen has opened.
        return f.get(f.size() - 1).getView();
    }

    void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    void click(View root, int id) { root.findViewById(id).performClick(); idle(); }

    /**
     * Sets the text only; nothing is submitted until a button is clicked.
     */
    void type(View root, int id, String text) { ((EditText) root.findViewById(id)).setText(text); }

    String text(View root, int id) { return ((TextView) root.findViewById(id)).getText().toString(); }

    AlertDialog dialog() { return (AlertDialog) ShadowDialog.getLatestDialog(); }

    /**
     * Confirms the latest AlertDialog and runs the work that the confirmation posts.
     */
    void ok() { dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick(); idle(); }

    void itemMenu(int i, int entry) {
        click(item(i).getChildAt(0), R.id.parts_title_menu_button);
        // Runs the chosen entry's action on the menu held in PopupMenu.shown without tapping the
        // popup.
        PopupMenu.shown.mMenu.performIdentifierAction(entry, 0);
        idle();
    }

    void drag(int from, int onto) throws Exception {
        // The dragged position travels as zero-padded text: from = 2 gives "000000002".
        ClipData clip = ClipData.newPlainText(null, String.format("%09d", from));
        // Uses the DragEvent.obtain overload with the most parameters, found by reflection. Every
        // int argument becomes ACTION_DROP, floats become 0, booleans become false, the clip and
        // its description fill their slots, and any other parameter gets null.
        Method obtain = Arrays.stream(DragEvent.class.getDeclaredMethods()).filter(m -> m.getName().equals("obtain"))
                .max((x, y) -> x.getParameterCount() - y.getParameterCount()).get();
        Object[] args = new Object[obtain.getParameterCount()];
        Class<?>[] types = obtain.getParameterTypes();
        for (int k = 0; k < args.length; k++) {
            args[k] = types[k] == int.class ? (Object) DragEvent.ACTION_DROP : types[k] == float.class ? (Object) 0f
                    : types[k] == boolean.class ? (Object) false : types[k] == ClipData.class ? clip
                    : types[k] == android.content.ClipDescription.class ? clip.getDescription() : null;
        }
        // onto counts from 1. The listener's view is counted back from the end of itemViews, so
        // only the last names().size() entries are used. For example, with 20 views and 10 items,
        // onto 5 picks index 20 - 10 + 4 = 14.
        View title = item(onto - 1).getChildAt(0).findViewById(R.id.title);
        new PartDragListener(0, Table_1_ItemList_and_records.itemViews.get(
                Table_1_ItemList_and_records.itemViews.size() - names().size() + onto - 1)).onDrag(title, (DragEvent) obtain.invoke(null, args));
    }

    @Test
    public void listShowsItemsInOrderWithNewestRecords() {
        String first = names().get(0);
        // Four records on the first item with values 1 to 4; with RECORD_SHOW_NUMBER 2, its block
        // holds the title plus the two newest, and the newest (value 4) comes first.
        for (int d = 1; d <= 4; d++) record(first, "2024-01-0" + d + " 00:00:00", "" + d);
        PreferenceManager.getDefaultSharedPreferences(a).edit().putInt("RECORD_SHOW_NUMBER", 2).commit();
        reload();
        ViewGroup items = list().rootView.findViewById(R.id.training_menu_parts_list);
        assertEquals(names().size(), items.getChildCount());
        for (int i = 0; i < names().size(); i++) assertEquals(names().get(i), text(item(i).getChildAt(0), R.id.title));
        assertEquals(3, item(0).getChildCount());
        assertTrue(text(item(0).getChildAt(1), R.id.value).startsWith("4 "));
        assertEquals(View.VISIBLE, list().rootView.findViewById(R.id.btn_add_training_menu).getVisibility());
        // Adds items with orders continuing from the current count up to 37 items in all; at that
        // count the add button must be hidden.
        for (int n = names().size(); n < 37; n++) {
            ContentValues v = new ContentValues();
            v.put("FOOD1", "Self-measurement-item");
            v.put("FOOD2", "0");
            v.put("FOOD3", "item" + n);
            v.put("FOOD4", String.format("%09d", n + 1));
            db().insert("T_FOOD_MEMO", null, v);
        }
        reload();
        assertEquals(View.GONE, list().rootView.findViewById(R.id.btn_add_training_menu).getVisibility());
    }

    @Test
    public void addItemGoesFirstAndEmptyNameIsRefused() {
        List<String> before = names();
        // An empty name is refused with the no_input message and no row is written; a typed name
        // is saved only after the confirming dialog.
        click(list().rootView, R.id.btn_add_training_menu);
        View screen = top();
        click(screen, R.id.button_ok);
        assertEquals(a.getString(R.string.no_input), text(screen, R.id.message));
        assertEquals(before, names());
        type(screen, R.id.self_item_name, "尿酸");
        click(screen, R.id.button_ok);
        ok();
        // The new item is first on screen, and the last order equals the item count, which shows
        // the orders were renumbered 1..n.
        List<String> after = new ArrayList<>(before);
        after.add(0, "尿酸");
        assertEquals(after, names());
        assertEquals(String.format("%09d", after.size()), orders().get(after.size() - 1));
        assertEquals("尿酸", text(item(0).getChildAt(0), R.id.title));
    }

    @Test
    public void descriptionShowsAndCloses() {
        int screens = a.getSupportFragmentManager().getFragments().size();
        // Tapping a title opens a description screen with the name and a unit text containing
        // "[基準値]"; cancelling must pop it, so the fragment count returns to its old value.
        click(item(0).getChildAt(0), R.id.title);
        View screen = top();
        assertEquals(names().get(0), text(screen, R.id.name));
        assertTrue(text(screen, R.id.unit).contains("[基準値]"));
        click(screen, R.id.button_cancel);
        assertEquals(screens, a.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void addRecordWithTypedDateValueAndMemo() {
        String name = names().get(0);
        click(item(0).getChildAt(0), R.id.btn_add_record);
        View date = top();
        ((TabLayout) date.findViewById(R.id.tab_layout)).getTabAt(1).select();
        type(date, R.id.year, "2024");
        type(date, R.id.month, "13");
        type(date, R.id.day, "5");
        click(date, R.id.button_ok_edit);
        assertEquals(a.getString(R.string.correct_month) + "13", text(date, R.id.message));
        type(date, R.id.month, "3");
        click(date, R.id.button_ok_edit);
        type(top(), R.id.self_item_name, "98");
        click(top(), R.id.button_ok);
        type(top(), R.id.editext_tempurature, "朝");
        click(top(), R.id.button_ok2);
        ok();
        // Day "5" and month "3" are stored zero-padded with time 00:00:00, the value comes from
        // the next screen and the memo from the one after.
        assertEquals(Arrays.asList("2024-03-05 00:00:00|98|朝"), col("SELECT TIMESTAMP||'|'||FOOD4||'|'||FOOD5 FROM T_FOOD_MEMO WHERE "
                + REC + " AND FOOD3 = '" + name + "'"));
        assertTrue(text(item(0).getChildAt(1), R.id.value).startsWith("98"));
    }

    @Test
    public void addMemoOnlyRecordWhenValueInputIsOff() {
        String name = names().get(1);
        // FOOD5 'false' on the item row turns off value input, so the flow goes from date straight
        // to memo and FOOD4 is stored empty.
        db().execSQL("UPDATE T_FOOD_MEMO SET FOOD5 = 'false' WHERE " + ITEM + " AND FOOD3 = ?", new Object[]{name});
        reload();
        click(item(1).getChildAt(0), R.id.btn_add_record);
        ((DatePicker) top().findViewById(R.id.datePicker1)).updateDate(2023, 11, 24);
        click(top(), R.id.button_ok);
        type(top(), R.id.editext_tempurature, "only memo");
        click(top(), R.id.button_ok2);
        ok();
        assertEquals(Arrays.asList("2023-12-24 00:00:00||only memo"), col("SELECT TIMESTAMP||'|'||FOOD4||'|'||FOOD5 FROM T_FOOD_MEMO WHERE "
                + REC + " AND FOOD3 = '" + name + "'"));
    }

    @Test
    public void typedDateChecks() {
        click(item(0).getChildAt(0), R.id.btn_add_record);
        View date = top();
        ((TabLayout) date.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Checks run in order: empty fields first, then year (1900 is refused before day 32 is
        // looked at), then day once the year is valid. On every failure the date screen stays on
        // top.
        click(date, R.id.button_ok_edit);
        assertEquals(a.getString(R.string.no_input), text(date, R.id.message));
        type(date, R.id.year, "1900");
        type(date, R.id.month, "1");
        type(date, R.id.day, "32");
        click(date, R.id.button_ok_edit);
        assertEquals(a.getString(R.string.correct_year) + "1900", text(date, R.id.message));
        type(date, R.id.year, "2000");
        click(date, R.id.button_ok_edit);
        assertEquals(a.getString(R.string.correct_day) + "32", text(date, R.id.message));
        assertEquals(date, top());
    }

    @Test
    public void changeDateValueAndDeleteRecord() {
        String name = names().get(0);
        record(name, "2024-01-02 08:30:00", "5");
        reload();
        click(item(0).getChildAt(1), R.id.date);
        ((DatePicker) dialog().findViewById(R.id.datePicker1)).updateDate(2024, 11, 30);
        ok();
        String sql = "SELECT TIMESTAMP||'|'||FOOD4 FROM T_FOOD_MEMO WHERE " + REC;
        assertEquals(Arrays.asList("2024-12-30 08:30:00|5"), col(sql));
        assertEquals("Dec 30, 2024", text(item(0).getChildAt(1), R.id.date));
        click(item(0).getChildAt(1), R.id.value);
        type(top(), R.id.self_item_name, "7");
        click(top(), R.id.button_ok);
        assertEquals(Arrays.asList("2024-12-30 08:30:00|7"), col(sql));
        // Only the value is edited and the time is untouched; this item's record menu shows
        // edit_value but hides edit_time.
        click(item(0).getChildAt(1), R.id.menu_btn);
        Menu menu = PopupMenu.shown.mMenu;
        assertTrue(menu.findItem(R.id.edit_value).isVisible() && !menu.findItem(R.id.edit_time).isVisible());
        menu.performIdentifierAction(R.id.delete_record, 0);
        idle();
        ok();
        assertEquals(0, col(sql).size());
        // After deleting and confirming, no record rows remain and the item's block holds only its
        // title row.
        assertEquals(1, item(0).getChildCount());
    }

    @Test
    public void renameUnitDescriptionRangeAndSettings() {
        String name = names().get(0);
        itemMenu(0, R.id.part_rename);
        AlertDialog rename = dialog();
        ((EditText) rename.findViewById(R.id.dialog_record_2_name)).setText("");
        // Confirming an empty name leaves the name unchanged and shows a different dialog, which
        // is then used for the valid rename.
        ok();
        assertNotSame(rename, dialog());
        assertEquals(name, names().get(0));
        ((EditText) dialog().findViewById(R.id.dialog_record_2_name)).setText("新名");
        ok();
        assertEquals("新名", names().get(0));
        itemMenu(0, R.id.part_unit);
        type(top(), R.id.edittext_unit, "mmol/L");
        click(top(), R.id.button_ok);
        itemMenu(0, R.id.part_description);
        type(top(), R.id.editext_tempurature, "説明文");
        click(top(), R.id.button_ok2);
        itemMenu(0, R.id.part_standard_value);
        type(top(), R.id.value_max, "9");
        type(top(), R.id.value_min, "1");
        click(top(), R.id.button_ok);
        // Unit, description, maximum and minimum land in FOOD9, FOOD8, FOOD13 and FOOD17 of the
        // renamed item's row.
        assertEquals(Arrays.asList("mmol/L|説明文|9|1"), col("SELECT FOOD9||'|'||FOOD8||'|'||FOOD13||'|'||FOOD17 FROM T_FOOD_MEMO WHERE "
                + ITEM + " AND FOOD3 = '新名'"));
        assertEquals("説明文", text(item(0).getChildAt(0), R.id.description));
        itemMenu(0, R.id.part_setting);
        View s = top();
        ((CompoundButton) s.findViewById(R.id.isgraph)).setChecked(false);
        ((CompoundButton) s.findViewById(R.id.ismemo)).setChecked(false);
        ((CompoundButton) s.findViewById(R.id.isdate)).setChecked(false);
        ((CompoundButton) s.findViewById(R.id.istime)).setChecked(true);
        click(s, R.id.button_ok);
        // After the settings screen saves, the item's flag columns FOOD5, FOOD6, FOOD7, FOOD18 and
        // FOOD19 must read false, false, false, false, true.
        assertEquals(Arrays.asList("false|false|false|false|true"), col("SELECT FOOD5||'|'||FOOD6||'|'||FOOD7||'|'||FOOD18||'|'||FOOD19"
                + " FROM T_FOOD_MEMO WHERE " + ITEM + " AND FOOD3 = '新名'"));
    }

    @Test
    public void moveItemsFromTheirMenu() {
        List<String> n = names();
        // Trace: n0,n1,n2 becomes n1,n0,n2 after moving item 0 down, then n1,n2,n0 after moving
        // the item now at position 2 up; the orders are renumbered 1 to 3.
        itemMenu(0, R.id.part_move_down);
        itemMenu(2, R.id.part_move_up);
        assertEquals(Arrays.asList(n.get(1), n.get(2), n.get(0)), names().subList(0, 3));
        assertEquals(Arrays.asList("000000001", "000000002", "000000003"), orders().subList(0, 3));
    }

    @Test
    public void dropMovesTheRangeBothWays() throws Exception {
        List<String> n = names();
        // drag(2, 5) moves the second item to fifth: n0,n2,n3,n4,n1. drag(5, 1) then moves it back
        // to the front: n1,n0,n2,n3,n4. The order column stays 1..n throughout.
        drag(2, 5);
        assertEquals(Arrays.asList(n.get(0), n.get(2), n.get(3), n.get(4), n.get(1)), names().subList(0, 5));
        drag(5, 1);
        assertEquals(Arrays.asList(n.get(1), n.get(0), n.get(2), n.get(3), n.get(4)), names().subList(0, 5));
        for (int i = 0; i < n.size(); i++) assertEquals(String.format("%09d", i + 1), orders().get(i));
    }

    @Test
    public void deleteItemWithItsRecords() {
        List<String> n = names();
        record(n.get(1), "2024-01-01 00:00:00", "1");
        record(n.get(1), "2024-01-02 00:00:00", "2");
        reload();
        itemMenu(1, R.id.part_delete);
        // The confirmation shows the number of records that will go with the item, here the two
        // added above.
        assertEquals("2", ((TextView) dialog().findViewById(R.id.count)).getText().toString());
        ok();
        List<String> left = new ArrayList<>(n);
        left.remove(1);
        assertEquals(left, names());
        assertEquals(String.format("%09d", left.size()), orders().get(left.size() - 1));
        // Only the deleted item had records, so no record rows may remain, and the remaining
        // orders must still end at the item count.
        assertEquals(0, col("SELECT NO FROM T_FOOD_MEMO WHERE " + REC).size());
    }
}
