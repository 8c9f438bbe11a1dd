/*
 * Robolectric tests for the backup file. An old install is seeded into T_FOOD_MEMO and the
 * preferences, and the first row of menu item 23 writes a CSV through
 * Scroling_ModelChange_4_IntentService. The shared Uri is then read back, or fed to the
 * file-select screen after the table is rebuilt. The helpers are used in the order oldInstall,
 * makeFile, freshInstall, pick, with dialog buttons pressed through ExportTest's static click.
 * Async tasks run inline and the intent service is driven by hand, so each step's work is done
 * before the next assert.
 */
package app.yut.bloodtestbook;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static app.yut.bloodtestbook.ExportTest.click;
import static app.yut.bloodtestbook.ExportTest.idle;
import static app.yut.bloodtestbook.ExportTest.latest;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import app.memo.MemoDatabase;
import app.yut.bloodtestbook.activity_01_top.MainActivity;
import app.yut.bloodtestbook.model_change.Scroling_ModelChange_4_IntentService;
import app.yut.bloodtestbook.model_change.Scroling_ModelChange_Restore_R2_1_Activity_FileSelect;
import csv.CsvReader;
import csv.CsvWriter;

@RunWith(RobolectricTestRunner.class)
public class BackupTest {

    /**
     * The 22 compared columns are TIMESTAMP plus FOOD1 to FOOD21. They come in a fixed row order,
     * so two reads of the same rows compare equal as lists.
     */
    static final String ALL = "SELECT TIMESTAMP,FOOD1,FOOD2,FOOD3,FOOD4,FOOD5,FOOD6,FOOD7,FOOD8,FOOD9,FOOD10,FOOD11,FOOD12,"
            + "FOOD13,FOOD14,FOOD15,FOOD16,FOOD17,FOOD18,FOOD19,FOOD20,FOOD21 FROM T_FOOD_MEMO ORDER BY FOOD1,FOOD4,TIMESTAMP";
    ActivityController<MainActivity> main;
    SharedPreferences prefs;

    @Before
    public void setUp() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Runs AsyncTask work on the calling thread, so its results are in place as soon as a
        // click returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        prefs = PreferenceManager.getDefaultSharedPreferences(main.get());
    }

    SQLiteDatabase db() {
        return new MemoDatabase(main.get()).getWritableDatabase();
    }

    /**
     * Every cell is read as a string, with null kept as null, one list per row.
     */
    List<List<String>> table() {
        List<List<String>> rows = new ArrayList<>();
        try (Cursor c = db().rawQuery(ALL, null)) {
            while (c.moveToNext()) {
                List<String> row = new ArrayList<>();
                for (int i = 0; i < c.getColumnCount(); i++) row.add(c.getString(i));
                rows.add(row);
            }
        }
        return rows;
    }

    /**
     * Replaces the whole table with two items and two records. The first memo holds a comma and
     * the second a newline and quotes, so the CSV round trip has to quote them.
     */
    void oldInstall() {
        SQLiteDatabase db = db();
        db.delete("T_FOOD_MEMO", null, null);
        String[][] rows = {{null, "Self-measurement-item", "HbA1c(NGSP)", "000000002"}, {null, "Self-measurement-item", "空腹時血糖", "000000001"},
                {"2024-05-01 07:00:00", "Self-measurement-record", "空腹時血糖", "104", "朝, 食前"},
                {"2024-05-02 07:00:00", "Self-measurement-record", "HbA1c(NGSP)", "6.1", "1行目\n2行目 \"再検\""}};
        for (String[] r : rows) {
            ContentValues v = new ContentValues();
            v.put("TIMESTAMP", r[0]);
            v.put("FOOD1", r[1]);
            v.put("FOOD2", "0");
            v.put("FOOD3", r[2]);
            v.put("FOOD4", r[3]);
            if (r.length > 4) v.put("FOOD5", r[4]);
            db.insert("T_FOOD_MEMO", null, v);
        }
        // commit writes synchronously, so the values are stored before the next step reads them.
        prefs.edit().putString("SELECT_SCREEN", "自己管理").putInt("Date_tab_position", 2)
                .putInt("RECORD_SHOW_NUMBER", 5).putBoolean("isMemo", true).commit();
    }

    /** Menu, the list's first row; gives its label. */
    String firstRow() {
        // Menu item 23 opens a dialog whose rows sit in linearlayout_export. The first row's label
        // is read before the click changes the screen.
        shadowOf(main.get()).clickMenuItem(23);
        ViewGroup rows = latest().findViewById(R.id.linearlayout_export);
        String label = ((TextView) rows.getChildAt(0).findViewById(R.id.title_export)).getText().toString();
        rows.getChildAt(0).performClick();
        return label;
    }

    /** make file, OK, the service run, then the send dialog's OK; gives the shared Uri. */
    Uri makeFile() {
        // With the old install in place, the first row is the make-file row, and the positive
        // button confirms it.
        assertEquals(main.get().getString(R.string.make_file), firstRow());
        click(AlertDialog.BUTTON_POSITIVE);
        // The started intent is taken and onHandleIntent is called directly. The looper is then
        // drained so the service's send dialog is showing.
        Intent started = shadowOf(main.get().getApplication()).getNextStartedService();
        Robolectric.buildIntentService(Scroling_ModelChange_4_IntentService.class, started).create().get().onHandleIntent(started);
        idle();
        click(AlertDialog.BUTTON_POSITIVE);
        Intent send = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getParcelableExtra(Intent.EXTRA_STREAM);
    }

    /** data copy on the main screen, then the file picked in the file-select screen. */
    Scroling_ModelChange_Restore_R2_1_Activity_FileSelect pick(Uri uri) {
        // After freshInstall, the same first row carries the data-copy label, and clicking it
        // starts the file-select screen.
        assertEquals(main.get().getString(R.string.data_copy), firstRow());
        Intent open = shadowOf(main.get()).getNextStartedActivity();
        // The main activity is paused as it would be under the new screen, so main.resume later
        // replays the return.
        main.pause();
        Scroling_ModelChange_Restore_R2_1_Activity_FileSelect select =
                Robolectric.buildActivity(Scroling_ModelChange_Restore_R2_1_Activity_FileSelect.class, open).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) select.findViewById(android.R.id.content)).getChildAt(0);
        // The select-file button is found by its text among the content root's direct children.
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof Button
                    && ((Button) root.getChildAt(i)).getText().toString().equals(select.getString(R.string.select_file))) {
                root.getChildAt(i).performClick();
            }
        }
        Intent chooser = shadowOf(select).getNextStartedActivityForResult().intent;
        // Answers the chooser as if uri had been picked.
        shadowOf(select).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(uri));
        return select;
    }

    void freshInstall() {
        SQLiteDatabase db = db();
        // Dropping and recreating the table and clearing the preferences stands for a new install.
        db.execSQL("DROP TABLE T_FOOD_MEMO");
        new MemoDatabase(main.get()).onCreate(db);
        prefs.edit().clear().commit();
    }

    @Test
    public void makeFileHoldsEveryRowAndTheSettings() throws IOException {
        oldInstall();
        List<String[]> rows = ExportTest.read(main.get(), makeFile());
        List<List<String>> data = new ArrayList<>();
        List<String> settings = new ArrayList<>();
        for (String[] row : rows) {
            // A DATA row holds the marker followed by the 22 columns of ALL, so subList(1, 23)
            // lines up with table(). Any other row is a setting, joined with '=' as in
            // settings=Date_tab_position=2.
            if (row[0].equals("DATA")) data.add(Arrays.asList(row).subList(1, 23));
            else settings.add(String.join("=", row));
        }
        assertEquals(table().size(), data.size());
        // Compared as sets, with the size check guarding against lost rows, so the file's row
        // order does not matter.
        assertEquals(new HashSet<>(table()), new HashSet<>(data));
        assertTrue(settings.contains("settings=SELECT_SCREEN=自己管理"));
        assertTrue(settings.contains("settings=Date_tab_position=2"));
        assertTrue(settings.contains("settings=RECORD_SHOW_NUMBER=5"));
    }

    @Test
    public void unwrittenFileGivesTheError() {
        oldInstall();
        firstRow();
        click(AlertDialog.BUTTON_POSITIVE);
        Intent started = shadowOf(main.get().getApplication()).getNextStartedService();
        // a folder in the file's place, then storage unmounted: no file either time
        new File(main.get().getExternalFilesDir(null), started.getBundleExtra("Bundle").getString("FILE_NAME")).mkdirs();
        for (String state : new String[]{Environment.MEDIA_MOUNTED, Environment.MEDIA_UNMOUNTED}) {
            ShadowEnvironment.setExternalStorageState(state);
            Robolectric.buildIntentService(Scroling_ModelChange_4_IntentService.class, started).create().get().onHandleIntent(started);
            idle();
            assertEquals("エラー pathがnullです。", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void restoreOnANewInstall() {
        oldInstall();
        Uri uri = makeFile();
        List<List<String>> before = table();
        freshInstall();

        Scroling_ModelChange_Restore_R2_1_Activity_FileSelect select = pick(uri);
        click(AlertDialog.BUTTON_POSITIVE);
        // Restoring puts back exactly the rows read before freshInstall.
        assertEquals(before, table());
        assertEquals(2, prefs.getInt("Date_tab_position", 0));
        assertEquals(5, prefs.getInt("RECORD_SHOW_NUMBER", 0));
        assertTrue(prefs.getBoolean("isMemo", false));
        assertEquals("自己管理", prefs.getString("SELECT_SCREEN", ""));
        ProgressBar bar = select.findViewById(R.id.progress_bar);
        assertEquals(bar.getMax(), bar.getProgress());
        // The finish message ends with the count of restored rows: the four from oldInstall.
        assertTrue(shadowOf(latest()).getMessage().toString().endsWith(main.get().getString(R.string.number_data) + "4"));
        click(AlertDialog.BUTTON_POSITIVE);
        assertEquals("YES_UPDATE", prefs.getString("UPDATE_FRAGMENT", ""));

        select.finish();
        main.resume();
        // Resuming the main activity consumes the YES_UPDATE flag and shows the restored item in
        // its container.
        assertEquals("", prefs.getString("UPDATE_FRAGMENT", ""));
        assertTrue(StartTest.shows(main.get().findViewById(R.id.container), "HbA1c(NGSP)"));
    }

    @Test
    public void fileOfAnotherNameIsRefused() throws IOException {
        freshInstall();
        // other.csv holds one DATA row shaped like a backup's. The screen is expected to show an
        // error dialog and leave the table as it was.
        File other = new File(main.get().getExternalFilesDir(null), "other.csv");
        try (FileWriter w = new FileWriter(other)) {
            w.write("DATA,,Self-measurement-item,0,X,000000009\n");
        }
        List<List<String>> before = table();
        pick(FileProvider.getUriForFile(main.get(), other));
        assertEquals(main.get().getString(R.string.error), shadowOf(latest()).getTitle().toString());
        click(AlertDialog.BUTTON_POSITIVE);
        assertEquals(before, table());
    }

    @Test
    public void readerGivesBackWhatTheWriterWrote() throws IOException {
        // Covers null against empty, a comma, embedded quotes, CRLF inside a field, and spaces
        // kept around a value.
        String[][] rows = {{"DATA", null, "", "a,b", "say \"hi\"", "1行目\r\n2行目", " pad "}, {"settings", "k", "v"}};
        StringWriter out = new StringWriter();
        CsvWriter writer = new CsvWriter(out);
        for (String[] row : rows) writer.writeRow(row);
        writer.close();
        // The reader has to skip the leading byte-order mark, and after the last row readRow gives
        // null.
        CsvReader reader = new CsvReader(new StringReader("\uFEFF" + out));
        for (String[] row : rows) assertArrayEquals(row, reader.readRow());
        assertEquals(null, reader.readRow());
    }
}
