/*
 * Robolectric tests for the graph tab of MainActivity. Most tests start the activity, write
 * self-measurement records through MemoDatabase, click the third tab, and then read back the term
 * LineChart, the range slider and the overview chart. Records are always inserted before the tab
 * is opened, and every assertion runs after the UI looper has been drained. The last two tests
 * call RecordLabelFormatter and TermGraphView.entries directly on hand-built Bundles, with no
 * activity. Native graphics and a fixed 411x891 dp screen let one test count drawn pixels.
 */
package app.yut.bloodtestbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.app.MergedRecordMenuListener;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.google.android.material.slider.RangeSlider;
import com.google.android.material.tabs.TabLayout;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.memo.MemoDatabase;
import app.yut.bloodtestbook.activity_01_top.MainActivity;
import v4.RecordLabelFormatter;
import v4.TermGraphView;

/** Graph tab (third tab of the self-management screen). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class GraphTabTest {

    /**
     * Item names taken from entries 0 and 1 of the cast String array; the tests expect FIRST to be
     * the item the graph tab shows when no choice has been saved.
     */
    private static final String FIRST = ((String[]) new MergedRecordMenuListener(19).n)[0];
    private static final String SECOND = ((String[]) new MergedRecordMenuListener(19).n)[1];

    /**
     * setup() runs create, start, resume and makes the window visible, so views are laid out and
     * can be clicked and drawn.
     */
    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Every record is stamped in 2024 at 08:00, with day given as "MM-DD"; value may be an empty
     * string, which fiveRecords uses to test a record without a number.
     */
    private static void record(MainActivity a, String item, String day, String value) {
        new MemoDatabase(a).insertSelfMeasurementRecord("2024-" + day + " 08:00:00", "0", item, value, "");
    }

    private static void openGraphTab(MainActivity a) {
        ((TabLayout) a.findViewById(R.id.tablayout)).getTabAt(2).view.performClick();
        // Runs delayed UI tasks as well, so work posted by the tab click has finished before the
        // test reads any chart.
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
    }

    /**
     * The term chart is the first child of the first child of layout_grap_in_term; with no chart
     * data yet this returns an empty list rather than throwing, so size checks still work.
     */
    private static List<Entry> termEntries(MainActivity a) {
        ViewGroup term = a.findViewById(R.id.layout_grap_in_term);
        LineChart chart = (LineChart) ((ViewGroup) term.getChildAt(0)).getChildAt(0);
        return chart.getData() == null ? new ArrayList<>() : chart.getData().dataSets.get(0).values;
    }

    /**
     * Five FIRST records from 01-07 to 02-18, where the second is empty: the slider and overview
     * count all five records (indices 0 to 4), while the term chart plots only four points.
     */
    private static void fiveRecords(MainActivity a) {
        record(a, FIRST, "01-07", "100");
        record(a, FIRST, "01-14", "");
        record(a, FIRST, "01-21", "110");
        record(a, FIRST, "02-04", "95");
        record(a, FIRST, "02-18", "105");
    }

    /**
     * Clicks the row whose text equals item in the latest dialog's list and drains the looper; an
     * item not in the list fails the test.
     */
    private static void pick(String item) {
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        for (int i = 0; i < list.getCount(); i++) {
            if (item.equals(list.getItemAtPosition(i))) {
                list.performItemClick(list.getChildAt(i), i, i);
                ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
                return;
            }
        }
        throw new AssertionError(item + " not listed");
    }

    @Test
    public void graphTabDrawsTheItemsValuesWithSliderAndOverview() throws Exception {
        MainActivity a = start();
        fiveRecords(a);
        openGraphTab(a);

        assertEquals(FIRST, ((Button) a.findViewById(R.id.btn_select_item_name)).getText().toString());
        List<Entry> term = termEntries(a);
        // Four entries, not five, because the empty 01-14 value is skipped. The 01-21 value 110
        // keeps x = 2, its record index, instead of moving down to 1.
        assertEquals(4, term.size());
        assertEquals(2f, term.get(1).getX(), 0f);
        assertEquals(110f, term.get(1).getY(), 0f);

        View selector = a.findViewById(R.id.select_term_graph_layout);
        assertEquals(View.VISIBLE, ((ViewGroup) selector).getChildAt(0).getVisibility());
        RangeSlider slider = a.findViewById(R.id.all_term_graph_range_slider);
        // Thumbs start at 0 and 4, the first and last of the five record indices, and the overview
        // labels at those x values are the first and last dates.
        assertEquals(List.of(0f, 4f), slider.getValues());
        LineChart overview = a.findViewById(R.id.scrolling_line_graph_all_temperature);
        assertEquals("2024/01/07", overview.getXAxis().mAxisValueFormatter.getFormattedValue(0f));
        assertEquals("2024/02/18", overview.getXAxis().mAxisValueFormatter.getFormattedValue(4f));

        // Draws the whole window into a bitmap, which is also written as a PNG under target/.
        View root = a.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/graph_tab.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Counts pixels inside the term chart's window bounds with red above 110, blue above 150
        // and green below 90. For example, 0xFF8A2BE2 splits into red 138, green 43 and blue 226
        // and is counted. More than 50 such pixels passes as a drawn line.
        int[] at = new int[2];
        View termChart = ((ViewGroup) ((ViewGroup) a.findViewById(R.id.layout_grap_in_term)).getChildAt(0)).getChildAt(0);
        termChart.getLocationInWindow(at);
        int purple = 0;
        for (int y = at[1]; y < at[1] + termChart.getHeight(); y++) {
            for (int x = at[0]; x < at[0] + termChart.getWidth(); x++) {
                int c = shot.getPixel(x, y);
                if ((c >> 16 & 0xff) > 110 && (c & 0xff) > 150 && (c >> 8 & 0xff) < 90) purple++;
            }
        }
        assertTrue("line drawn: " + purple, purple > 50);
    }

    @Test
    public void fewerThanTwoRecordsHideTheSelectorAndNoChoiceUsesTheFirstDefaultItem() {
        MainActivity a = start();
        record(a, FIRST, "03-01", "98");
        openGraphTab(a);

        assertEquals(FIRST, ((Button) a.findViewById(R.id.btn_select_item_name)).getText().toString());
        // With one record the chart has one entry, and the term selector row is hidden (GONE).
        assertEquals(1, termEntries(a).size());
        View selectTerm = ((ViewGroup) a.findViewById(R.id.select_term_graph_layout)).getChildAt(0);
        assertEquals(View.GONE, selectTerm.getVisibility());
    }

    @Test
    public void movingTheSliderRedrawsTheRangeBetweenTheThumbs() {
        MainActivity a = start();
        fiveRecords(a);
        openGraphTab(a);

        RangeSlider slider = a.findViewById(R.id.all_term_graph_range_slider);
        // All three events share time t and the slider's vertical centre, so only x changes along
        // the drag.
        long t = SystemClock.uptimeMillis();
        float y = slider.getHeight() / 2f;
        // Pressing at the right edge grabs the upper thumb (value 4), and releasing at mid-width
        // leaves it at 2 on the 0..4 scale.
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, slider.getWidth() - 1, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, slider.getWidth() / 2f, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, slider.getWidth() / 2f, y, 0));

        assertEquals(List.of(0f, 2f), slider.getValues());
        // Range 0..2 covers records 100, empty and 110, so two points remain, with y 100 and 110.
        List<Entry> term = termEntries(a);
        assertEquals(2, term.size());
        assertEquals(100f, term.get(0).getY(), 0f);
        assertEquals(110f, term.get(1).getY(), 0f);
    }

    @Test
    public void itemButtonListsGraphItemsAndSavesTheChoice() {
        MainActivity a = start();
        // Setting FOOD7 to 'false' on FIRST's item row must remove FIRST from the item dialog,
        // which the loop below checks.
        new MemoDatabase(a).getWritableDatabase().execSQL(
                "UPDATE T_FOOD_MEMO SET FOOD7 = 'false' WHERE FOOD1 = 'Self-measurement-item' AND FOOD3 = ?",
                new Object[] { FIRST });
        record(a, SECOND, "01-10", "5.6");
        record(a, SECOND, "02-10", "5.8");
        openGraphTab(a);

        a.findViewById(R.id.btn_select_item_name).performClick();
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        for (int i = 0; i < list.getCount(); i++) {
            assertFalse(FIRST.equals(list.getItemAtPosition(i)));
        }
        pick(SECOND);

        // Picking SECOND saves it under Select_item_graph, relabels the button, redraws with its
        // values (5.6 then 5.8) and closes the dialog.
        assertEquals(SECOND, PreferenceManager.getDefaultSharedPreferences(a).getString("Select_item_graph", ""));
        assertEquals(SECOND, ((Button) a.findViewById(R.id.btn_select_item_name)).getText().toString());
        assertEquals(5.8f, termEntries(a).get(1).getY(), 0f);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void graphModeButtonSwitchesTheGraphToTheChosenItem() {
        MainActivity a = start();
        record(a, SECOND, "01-10", "5.6");
        openGraphTab(a);

        // btn_select opens a second item dialog; choosing from it must switch the graph just as
        // the item button does.
        a.findViewById(R.id.btn_select).performClick();
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        pick(SECOND);

        assertEquals(SECOND, ((Button) a.findViewById(R.id.btn_select_item_name)).getText().toString());
        assertEquals(5.6f, termEntries(a).get(0).getY(), 0f);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void recordLabelIsItsDateAndEmptyOutsideTheRecords() {
        Bundle record = new Bundle();
        record.putString("YEAR", "2024");
        record.putString("MONTH", "03");
        record.putString("DAY", "09");
        ArrayList<Bundle> records = new ArrayList<>(List.of(record, new Bundle()));
        RecordLabelFormatter labels = new RecordLabelFormatter(records);

        // x = 0.4 still labels record 0, and x = 1 hits a Bundle without date keys, so its label
        // is empty. x = 2 is past the list and also gives an empty label.
        assertEquals("2024/03/09", labels.getFormattedValue(0.4f));
        assertEquals("", labels.getFormattedValue(1f));
        assertEquals("", labels.getFormattedValue(2f));
    }

    @Test
    public void emptyAndNonNumericValuesAreSkippedButKeepTheirIndex() {
        ArrayList<Bundle> records = new ArrayList<>();
        // Only "7.5" and "8" parse as numbers, so two entries remain. "8" keeps x = 4, its list
        // index, which shows that skipped values keep their index.
        for (String v : new String[] { "7.5", "", "abc", null, "8" }) {
            Bundle b = new Bundle();
            b.putString("TEMPARATURE_ALL", v);
            records.add(b);
        }
        List<Entry> entries = TermGraphView.entries(records);

        assertEquals(2, entries.size());
        assertEquals(4f, entries.get(1).getX(), 0f);
        assertEquals(8f, entries.get(1).getY(), 0f);
    }
}
