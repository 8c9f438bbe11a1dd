/*
 * Robolectric tests for the delete dialog opened by menu item 20. Its first row deletes every row
 * of T_FOOD_MEMO and its second only the record rows. Each sits behind a confirmation whose
 * negative button leaves the table as it was. Two records of 血糖 are inserted before each test,
 * next to whatever items the database already holds. A last test checks that MemoDatabase leaves
 * no transaction open when a statement fails.
 */
package app.yut.bloodtestbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.memo.MemoDatabase;
import app.yut.bloodtestbook.activity_01_top.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class DeleteTest {

    MainActivity activity;
    SQLiteDatabase db;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        db = new MemoDatabase(activity).getWritableDatabase();
        for (String time : new String[]{"2024-05-01 08:00:00", "2024-05-02 08:00:00"}) {
            ContentValues v = new ContentValues();
            v.put("TIMESTAMP", time);
            v.put("FOOD1", "Self-measurement-record");
            v.put("FOOD2", "0");
            v.put("FOOD3", "血糖");
            v.put("FOOD4", "110");
            db.insert("T_FOOD_MEMO", null, v);
        }
    }

    int count(String where) {
        // Counts the rows matching where, or all rows when where is null.
        return (int) DatabaseUtils.queryNumEntries(db, "T_FOOD_MEMO", where);
    }

    ViewGroup openRows() {
        shadowOf(activity).clickMenuItem(20);
        return ShadowDialog.getLatestDialog().findViewById(R.id.linearlayout_export);
    }

    /** Menu, a row, then a button of the confirmation; gives the confirmation's title. */
    String deleteThrough(int row, int button) {
        // The row click opens the confirmation, which is then the latest dialog. The looper is
        // drained so the deletion and redraw finish before counting.
        openRows().getChildAt(row).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(confirm).getTitle().toString();
    }

    @Test
    public void deleteAllData() {
        int rows = count(null);
        assertEquals(activity.getString(R.string.delete_all), deleteThrough(0, AlertDialog.BUTTON_NEGATIVE));
        assertEquals(rows, count(null));
        deleteThrough(0, AlertDialog.BUTTON_POSITIVE);
        // The positive button clears the table, items included, and the item list fragment is
        // present afterwards.
        assertEquals(0, count(null));
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("Self_2_1_ItemList_and_records"));
    }

    @Test
    public void deleteAllRecords() {
        int items = count("FOOD1='Self-measurement-item'");
        assertEquals(activity.getString(R.string.delete_all2), deleteThrough(1, AlertDialog.BUTTON_NEGATIVE));
        // Cancelling keeps both seeded records.
        assertEquals(2, count("FOOD1='Self-measurement-record'"));
        deleteThrough(1, AlertDialog.BUTTON_POSITIVE);
        assertEquals(0, count("FOOD1='Self-measurement-record'"));
        // Deleting records leaves every item row in place.
        assertEquals(items, count("FOOD1='Self-measurement-item'"));
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("Self_2_1_ItemList_and_records"));
    }

    @Test
    public void rowLabelsDiffer() {
        ViewGroup rows = openRows();
        TextView first = rows.getChildAt(0).findViewById(R.id.title_export);
        TextView second = rows.getChildAt(1).findViewById(R.id.title_export);
        assertNotEquals(first.getText().toString(), second.getText().toString());
    }

    @Test
    public void failedStatementLeavesNoTransactionOpen() {
        MemoDatabase helper = new MemoDatabase(activity);
        SQLiteDatabase own = helper.getWritableDatabase();
        // Neither failing call may throw out of the helper, since nothing here catches, and each
        // must close its transaction.
        helper.onCreate(own); // the table is there: CREATE TABLE fails
        assertFalse(own.inTransaction());
        own.execSQL("DROP TABLE T_FOOD_MEMO");
        helper.deleteRecordByNo("1"); // no table: DELETE fails
        assertFalse(own.inTransaction());
    }
}
