/*
 * Robolectric tests for the CSV export of one item's records. Menu item 13 opens the item list,
 * then a whole-term or one-month list, a month picker for the latter, a confirmation,
 * Export_IntentService, and a send dialog whose intent shares a content Uri. Before each test, one
 * item, 血糖, and three records with out-of-order timestamps are inserted. The static latest, idle
 * and click helpers are shared with BackupTest, and read parses a shared file back with CsvReader.
 */
package app.yut.bloodtestbook;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.DatePicker;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.memo.MemoDatabase;
import app.yut.bloodtestbook.activity_01_top.MainActivity;
import app.yut.bloodtestbook.export_file.Export_IntentService;
import csv.CsvFileWriter;
import csv.CsvReader;

@RunWith(RobolectricTestRunner.class)
public class ExportTest {

    static final String ITEM = "血糖";
    MainActivity activity;

    @Before
    public void setUp() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SQLiteDatabase db = new MemoDatabase(activity).getWritableDatabase();
        ContentValues item = new ContentValues();
        item.put("FOOD1", "Self-measurement-item");
        item.put("FOOD2", "0");
        item.put("FOOD3", ITEM);
        item.put("FOOD4", "000000000");
        db.insert("T_FOOD_MEMO", null, item);
        // Inserted out of time order, so the export's sorting shows in the asserts; the first memo
        // holds a comma.
        String[][] records = {{"2024-05-20 07:00:00", "105", "朝, 食前"}, {"2024-04-10 07:00:00", "98", ""},
                {"2024-05-03 07:00:00", "110", "夕"}};
        for (String[] r : records) {
            ContentValues v = new ContentValues();
            v.put("TIMESTAMP", r[0]);
            v.put("FOOD1", "Self-measurement-record");
            v.put("FOOD2", "0");
            v.put("FOOD3", ITEM);
            v.put("FOOD4", r[1]);
            v.put("FOOD5", r[2]);
            db.insert("T_FOOD_MEMO", null, v);
        }
    }

    static AlertDialog latest() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(int button) {
        // Presses the button on the latest dialog and drains the looper so the next dialog is
        // showing.
        latest().getButton(button).performClick();
        idle();
    }

    /** Menu, the item's row and Next, then a row of the whole-term / month list. */
    void choose(int row) {
        // Selects the item's row by value and presses Next. A row of -1 stops at the term list, 0
        // picks the whole term and 1 a single month.
        shadowOf(activity).clickMenuItem(13);
        ListView items = latest().getListView();
        for (int i = 0; i < items.getCount(); i++) {
            if (ITEM.equals(items.getItemAtPosition(i))) shadowOf(items).performItemClick(i);
        }
        click(AlertDialog.BUTTON_POSITIVE);
        if (row >= 0) shadowOf(latest().getListView()).performItemClick(row);
    }

    void pickMonth(int year, int month) {
        ((DatePicker) latest().findViewById(R.id.datePicker1)).updateDate(year, month - 1, 1);
        // DatePicker months count from 0, hence month - 1; the day is fixed to 1.
        click(AlertDialog.BUTTON_POSITIVE);
    }

    /** Export in the confirmation, runs the started service, then OK in the send dialog; gives the shared Uri. */
    Uri exportAndSend() {
        click(AlertDialog.BUTTON_POSITIVE);
        Intent started = shadowOf(activity.getApplication()).getNextStartedService();
        // The started service is run directly, then the looper is drained so its send dialog
        // shows.
        Robolectric.buildIntentService(Export_IntentService.class, started).create().get().onHandleIntent(started);
        idle();
        click(AlertDialog.BUTTON_POSITIVE);
        Intent send = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        return uri;
    }

    static List<String[]> read(Context context, Uri uri) throws IOException {
        CsvReader reader = new CsvReader(new InputStreamReader(
                context.getContentResolver().openInputStream(uri), StandardCharsets.UTF_8));
        List<String[]> rows = new ArrayList<>();
        // Reads until readRow gives null at the end of the stream.
        for (String[] row; (row = reader.readRow()) != null; ) rows.add(row);
        return rows;
    }

    @Test
    public void wholeTermExport() throws IOException {
        choose(0);
        Uri uri = exportAndSend();
        // The name is ALL, the package, the item and the charset, then eight digits and six digits
        // before .csv.
        assertTrue(uri.getLastPathSegment(), uri.getLastPathSegment()
                .matches("ALL_app\\.yut\\.bloodtestbook_" + ITEM + "_UTF-8_\\d{8}_\\d{6}\\.csv"));
        List<String[]> rows = read(activity, uri);
        assertEquals(3, rows.size());
        // Rows come out sorted by timestamp, earliest first, with the columns timestamp, item,
        // value and memo.
        assertArrayEquals(new String[]{"2024-04-10 07:00:00", ITEM, "98", ""}, rows.get(0));
        assertArrayEquals(new String[]{"2024-05-03 07:00:00", ITEM, "110", "夕"}, rows.get(1));
        assertArrayEquals(new String[]{"2024-05-20 07:00:00", ITEM, "105", "朝, 食前"}, rows.get(2));

        // With the records gone, the service writes nothing: the error toast shows and the
        // confirmation stays the latest dialog, with no send dialog after it.
        new MemoDatabase(activity).getWritableDatabase().delete("T_FOOD_MEMO", "FOOD1 = 'Self-measurement-record'", null);
        choose(0);
        AlertDialog confirm = latest();
        click(AlertDialog.BUTTON_POSITIVE);
        Intent started = shadowOf(activity.getApplication()).getNextStartedService();
        Robolectric.buildIntentService(Export_IntentService.class, started).create().get().onHandleIntent(started);
        idle();
        assertEquals("エラー pathがnullです。", ShadowToast.getTextOfLatestToast());
        assertSame(confirm, latest());
    }

    @Test
    public void unmountedStorageGivesTheError() {
        choose(0);
        click(AlertDialog.BUTTON_POSITIVE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        Intent started = shadowOf(activity.getApplication()).getNextStartedService();
        Robolectric.buildIntentService(Export_IntentService.class, started).create().get().onHandleIntent(started);
        idle();
        assertEquals("エラー pathがnullです。", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void oneMonthExportAndEmptyMonth() throws IOException {
        choose(1);
        pickMonth(2023, 1);
        // January 2023 has no records, so the title reports 0 records and OK leads back to the
        // month picker.
        assertEquals("記録0件", shadowOf(latest()).getTitle().toString());
        click(AlertDialog.BUTTON_POSITIVE);
        assertNotNull(latest().findViewById(R.id.datePicker1));
        pickMonth(2024, 5);
        Uri uri = exportAndSend();
        // May 2024 holds two of the three records, 05-03 and 05-20, and the name starts with the
        // month instead of ALL.
        assertTrue(uri.getLastPathSegment().startsWith("2024-05_app.yut.bloodtestbook_" + ITEM + "_UTF-8_"));
        List<String[]> rows = read(activity, uri);
        assertEquals(2, rows.size());
        assertEquals("2024-05-03 07:00:00", rows.get(0)[0]);
        assertEquals("2024-05-20 07:00:00", rows.get(1)[0]);
    }

    @Test
    public void cancelAtEachStepWritesNothing() {
        for (int step = 0; step < 4; step++) {
            // Step 0 cancels the item list, 1 the term list, 2 the month picker, and 3 the
            // confirmation after May 2024 is picked. No step may start the service.
            if (step == 0) shadowOf(activity).clickMenuItem(13);
            else choose(step == 1 ? -1 : 1);
            if (step == 3) pickMonth(2024, 5);
            click(AlertDialog.BUTTON_NEGATIVE);
            assertNull(shadowOf(activity.getApplication()).getNextStartedService());
        }
        // list() gives null when the directory is missing, which counts as no files.
        String[] files = activity.getExternalFilesDir(null).list();
        assertEquals(0, files == null ? 0 : files.length);
    }

    @Test
    public void noItemsGoesNoFurther() {
        new MemoDatabase(activity).getWritableDatabase().delete("T_FOOD_MEMO", null, null);
        shadowOf(activity).clickMenuItem(13);
        click(AlertDialog.BUTTON_POSITIVE);
        // Without items, OK on the list goes no further: no fragment tagged date is added.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("date"));
    }

    @Test
    public void csvQuotesOnlyWhatNeedsIt() throws IOException {
        StringWriter out = new StringWriter();
        CsvFileWriter writer = new CsvFileWriter(out);
        // Only fields holding a comma, a quote or a newline, and the empty string, are quoted,
        // with inner quotes doubled. A null is written as nothing, and the row ends with a
        // newline.
        writer.writeRow(new String[]{"a", "b,c", "say \"hi\"", "two\nlines", "", null, "z"});
        writer.close();
        assertEquals("a,\"b,c\",\"say \"\"hi\"\"\",\"two\nlines\",\"\",,z\n", out.toString());
    }
}
