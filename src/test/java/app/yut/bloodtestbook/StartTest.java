/*
 * Robolectric tests of launching MainActivity and of its main screen: the tabs, the drawer, the
 * options menu and the records-shown count. Each test builds a fresh activity with start(). It
 * reads and seeds the app's SQLite table T_FOOD_MEMO through helpers that open a new MemoDatabase
 * on each call, and it searches view trees for text. Within one test the database and the default
 * shared preferences carry over between start() calls. That is how tests check that a choice holds
 * on the next launch.
 */
package app.yut.bloodtestbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.android.internal.view.menu.MenuBuilder;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.memo.MemoDatabase;
import app.yut.bloodtestbook.activity_01_top.MainActivity;
import app.yut.bloodtestbook.activity_01_top_Fragments.Dialog_record_show_number;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Runs the activity through create, start and resume with setup() and returns it; each call
     * makes a new activity over the same application state.
     */
    static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Every call builds a new MemoDatabase on the Robolectric application and returns its writable
     * database.
     */
    static SQLiteDatabase db() {
        return new MemoDatabase(RuntimeEnvironment.getApplication()).getWritableDatabase();
    }

    /**
     * Returns column 0 of every row of sql as strings in cursor order, or an empty list when no
     * row matches; try-with-resources closes the cursor.
     */
    static List<String> column(String sql) {
        List<String> out = new ArrayList<>();
        try (Cursor c = db().rawQuery(sql, null)) {
            while (c.moveToNext()) out.add(c.getString(0));
        }
        return out;
    }

    /**
     * Inserts an item row in the shape the queries read back: FOOD1 marks a self-measurement item,
     * FOOD3 holds the name and FOOD4 the sort key, which callers may leave empty or malformed on
     * purpose.
     */
    static void addItem(String name, String sortKey) {
        ContentValues v = new ContentValues();
        v.put("FOOD1", "Self-measurement-item");
        v.put("FOOD2", "0");
        v.put("FOOD3", name);
        v.put("FOOD4", sortKey);
        db().insert("T_FOOD_MEMO", null, v);
    }

    /**
     * Depth-first search for a TextView whose text contains text as a substring; it ignores
     * visibility, so hidden views also match, and it stops at the first hit.
     */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * Clicks each direct drawer child whose text equals title; every child is cast to TextView, so
     * a child of another type throws ClassCastException.
     */
    static void pickDrawer(MainActivity activity, String title) {
        ViewGroup nav = activity.findViewById(R.id.navigationView);
        for (int i = 0; i < nav.getChildCount(); i++) {
            if (((TextView) nav.getChildAt(i)).getText().toString().equals(title)) nav.getChildAt(i).performClick();
        }
    }

    @Test
    public void freshStartShowsTabsWithDefaultItemsAndKeepsDataOnSecondStart() {
        MainActivity activity = start();
        // The same tag the drawer's "自己管理" entry selects in the drawer test, so a first launch
        // opens that screen.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("TrainingMenuPartsFragment"));
        TabLayout tabs = activity.findViewById(R.id.tablayout);
        assertEquals(4, tabs.getTabCount());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("Self_2_1_ItemList_and_records"));
        // Default items exist after the first start; ordering by FOOD4 gives the list order, so
        // the first name must be on screen.
        List<String> items = column("SELECT FOOD3 FROM T_FOOD_MEMO WHERE FOOD1='Self-measurement-item' ORDER BY FOOD4");
        assertTrue(items.size() > 3);
        assertTrue(shows(activity.findViewById(R.id.container), items.get(0)));
        assertTrue(((ViewGroup) activity.findViewById(R.id.mainLayout)).getChildAt(0) instanceof AdView);

        // An item with an empty key must survive a second start, and the count grows by exactly
        // one, so the second start does not insert the defaults again.
        addItem("自作項目", "");
        start();
        assertTrue(column("SELECT FOOD3 FROM T_FOOD_MEMO").contains("自作項目"));
        assertEquals(items.size() + 1, column("SELECT FOOD3 FROM T_FOOD_MEMO WHERE FOOD1='Self-measurement-item'").size());
    }

    @Test
    public void startRenumbersBrokenSortKeys() {
        // One launch first, so the app's own startup work has run before the table is emptied and
        // only the two test rows remain.
        start();
        db().delete("T_FOOD_MEMO", null, null);
        // Each pair gives the keys of rows A and B; after a start, every case must end as the two
        // nine-digit keys 000000001 and 000000002.
        String[][] cases = {
                {"", "000000002"},             // empty key
                {"000000001", "2"},            // not nine digits
                {"000000002", "000000001"},    // out of order
                {"000000001", "000000001"},    // duplicated
        };
        for (String[] keys : cases) {
            db().delete("T_FOOD_MEMO", null, null);
            addItem("A", keys[0]);
            addItem("B", keys[1]);
            start();
            assertEquals(List.of("000000001", "000000002"),
                    column("SELECT FOOD4 FROM T_FOOD_MEMO ORDER BY FOOD4"));
        }
        // Keys already valid and in order must keep A before B, so renumbering does not reshuffle
        // a correct list.
        db().delete("T_FOOD_MEMO", null, null);
        addItem("A", "000000001");
        addItem("B", "000000002");
        start();
        assertEquals(List.of("A", "B"), column("SELECT FOOD3 FROM T_FOOD_MEMO ORDER BY FOOD4"));
    }

    @Test
    public void drawerSwitchesScreensAndTheChoiceHolds() {
        MainActivity activity = start();
        View drawer = activity.findViewById(R.id.navigationView);
        // Selecting an item with id android.R.id.home, built on a MenuBuilder, acts as the toolbar
        // home button and must open the drawer.
        activity.onOptionsItemSelected(new MenuBuilder(activity).add(0, android.R.id.home, 0, ""));
        assertTrue(DrawerLayout.isDrawerOpen(drawer));
        // Choosing an entry closes the drawer and swaps the screen, leaving only one of the two
        // fragments attached.
        pickDrawer(activity, "定期検査");
        assertFalse(DrawerLayout.isDrawerOpen(drawer));
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("Fragment_1_Top"));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("TrainingMenuPartsFragment"));
        // A new launch reopens the last drawer choice; the calls after this line still act on the
        // first activity.
        assertNotNull(start().getSupportFragmentManager().findFragmentByTag("Fragment_1_Top"));

        pickDrawer(activity, "自己管理");
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("TrainingMenuPartsFragment"));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("Fragment_1_Top"));
    }

    @Test
    public void eachTabShowsItsScreenAndTheLastOneHolds() {
        MainActivity activity = start();
        TabLayout tabs = activity.findViewById(R.id.tablayout);
        String[] tags = {"Self_2_1_ItemList_and_records", "Self_3_1_table_daily_r2", "Table_1_top_graph", "Table_1_top_monthly"};
        // Selects tabs in the order 1, 2, 3, 0, 2, and after each one checks that only the
        // fragment tagged for that index is attached; for example, after tab 3 only
        // Table_1_top_monthly is attached.
        for (int i : new int[]{1, 2, 3, 0, 2}) {
            tabs.getTabAt(i).select();
            for (int t = 0; t < tags.length; t++) {
                assertEquals(tags[t], t == i, activity.getSupportFragmentManager().findFragmentByTag(tags[t]) != null);
            }
        }
        // The last tab chosen was 2, so a new launch must show Table_1_top_graph.
        assertNotNull(start().getSupportFragmentManager().findFragmentByTag("Table_1_top_graph"));
    }

    @Test
    public void optionsMenuItems() throws Exception {
        MainActivity activity = start();
        Menu menu = new MenuBuilder(activity);
        // Fills a bare MenuBuilder directly rather than through the toolbar, so the six items can
        // be counted and looked up by id.
        activity.onCreateOptionsMenu(menu);
        assertEquals(6, menu.size());
        String version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        // One item's title ends with the installed versionName read from the package manager.
        assertTrue(menu.findItem(Menu.FIRST + 14).getTitle().toString().endsWith(version));

        // The licence item opens an AlertDialog holding both licence strings, with a positive
        // button labelled by the close string.
        activity.onOptionsItemSelected(menu.findItem(Menu.FIRST + 11));
        AlertDialog licence = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shows(licence.getWindow().getDecorView(), activity.getString(R.string.licence1)));
        assertTrue(shows(licence.getWindow().getDecorView(), activity.getString(R.string.licence2)));
        assertEquals(activity.getString(R.string.close), licence.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());

        // This item starts an ACTION_VIEW intent to the app's store page, which the shadow records
        // instead of launching.
        activity.onOptionsItemSelected(menu.findItem(Menu.FIRST + 8));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=app.yut.bloodtestbook", intent.getDataString());

        // Each of these three ids must add a dialog fragment under the matching tag; the tag also
        // serves as the assertion message.
        String[] tags = {"record_0_select", "change1Select", "delete1Select"};
        int[] ids = {Menu.FIRST + 12, 23, Menu.FIRST + 19};
        for (int i = 0; i < ids.length; i++) {
            activity.onOptionsItemSelected(menu.findItem(ids[i]));
            assertNotNull(tags[i], activity.getSupportFragmentManager().findFragmentByTag(tags[i]));
        }
    }

    @Test
    public void recordsShownDialogMadeAgainAsOnRecreation() throws Exception {
        MainActivity activity = start();
        // Builds the dialog through its public no-argument constructor by reflection, as the
        // fragment manager does on recreation, so it must work without arguments.
        Dialog_record_show_number.class.getConstructor().newInstance().show(activity.getSupportFragmentManager(), "again");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the work posted by the button run; pressing OK without changes stores 3
        // under RECORD_SHOW_NUMBER.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, PreferenceManager.getDefaultSharedPreferences(activity).getInt("RECORD_SHOW_NUMBER", 0));
    }

    @Test
    public void recordsShownPerItem() {
        // Committed before the launch so the activity opens the "定期検査" screen, which holds the
        // record_show_number button.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("SELECT_SCREEN", "定期検査").commit();
        MainActivity activity = start();
        Button count = activity.findViewById(R.id.record_show_number);
        assertEquals("[記録の表示数:3]", count.getText().toString());

        // OK with the picker untouched keeps the count at 3; the button is looked up again
        // afterwards because the screen may be rebuilt.
        count.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        count = activity.findViewById(R.id.record_show_number);
        assertEquals("[記録の表示数:3]", count.getText().toString());

        count.performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        NumberPicker picker = dialog.findViewById(R.id.numberPicker);
        picker.setValue(5);
        // NumberPicker.setValue does not notify the listener, so the test calls it by hand with
        // old value 3 and new value 5, as a user scroll would.
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, 3, 5);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[記録の表示数:5]", ((Button) activity.findViewById(R.id.record_show_number)).getText().toString());
        assertEquals(5, PreferenceManager.getDefaultSharedPreferences(activity).getInt("RECORD_SHOW_NUMBER", 0));

        // Seven records for the first item by FOOD4 exceed the count of 5, so the list must cut
        // them.
        String first = column("SELECT FOOD3 FROM T_FOOD_MEMO ORDER BY FOOD4").get(0);
        for (int d = 1; d <= 7; d++) {
            ContentValues v = new ContentValues();
            v.put("TIMESTAMP", "2024-01-0" + d + " 00:00:00");
            v.put("FOOD1", "Self-measurement-record");
            v.put("FOOD2", "0");
            v.put("FOOD3", first);
            v.put("FOOD4", "" + d);
            db().insert("T_FOOD_MEMO", null, v);
        }
        pickDrawer(activity, "自己管理");
        ViewGroup items = activity.findViewById(R.id.container_self).findViewById(R.id.training_menu_parts_list);
        // The item's inner list holds the five records the count allows plus one other child, so
        // seven stored records give 1 + 5 = 6 children.
        assertEquals(1 + 5, ((ViewGroup) items.getChildAt(0).findViewById(R.id.training_menu_parts_list)).getChildCount());
    }
}
