/*
 * Builds a LineChart of one item's TEMPARATURE_ALL values, wrapped in a vertical LinearLayout,
 * with each point at its record's index. createView either takes a slice of records or loads all
 * of the item's records from MemoDatabase, then styles the chart for day or night mode. The x axis
 * is labelled by a RecordLabelFormatter over the same list the points came from, so a label and
 * its point name the same record. entries turns the records into points.
 */
package v4;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.bloodtest.graph.DataHelper;
import app.memo.MemoDatabase;
import app.yut.bloodtestbook.activity_01_top.MainActivity;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The line graph of one item's recorded values over time, for the whole period or for a range of
 * its records.
 */
public class TermGraphView {

    public final MainActivity activity;
    public final DataHelper helper;
    public final String itemName;

    public TermGraphView(MainActivity activity, DataHelper helper, String itemName) {
        this.activity = activity;
        this.helper = helper;
        this.itemName = itemName;
    }

    /**
     * Builds the graph into a new LinearLayout. records are oldest first; null loads all records of
     * the item. The x value of a record is its index in records.
     */
    public LinearLayout createView(List<Bundle> records) {
        ArrayList<Bundle> list;
        // null loads the item's records and reverses them; since x is the list index, this order
        // decides which record is drawn first.
        if (records == null) {
            list = new MemoDatabase(activity).getSelfMeasurementRecords(itemName);
            Collections.reverse(list);
        } else {
            // Copied, so a later change to the caller's list does not shift the formatter's labels
            // away from the points.
            list = new ArrayList<>(records);
        }

        LineChart chart = new LineChart(activity);
        chart.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) Utils.convertDpToPixel(240f)));
        chart.setTouchEnabled(true);
        chart.setDragEnabled(true);
        // Dragging stays on while scaling is off, so the chart pans without zooming.
        chart.setScaleEnabled(false);
        chart.setDrawGridBackground(false);
        chart.getDescription().mEnabled = false;
        chart.getLegend().mEnabled = false;
        chart.getAxisRight().mEnabled = false;

        // These are the colours used when night mode is undefined. Day mode only raises the alpha,
        // while night mode switches to red lines on a black background with white text.
        int color = Color.argb(190, 121, 7, 170);
        int textColor = Color.BLACK;
        switch (activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_NO:
                color = Color.argb(200, 121, 7, 170);
                break;
            case Configuration.UI_MODE_NIGHT_YES:
                color = Color.argb(255, 255, 0, 0);
                textColor = Color.WHITE;
                chart.setBackgroundColor(Color.BLACK);
                break;
            default:
                break;
        }

        ArrayList<Entry> values = entries(list);
        // With no numeric value, no data set is added and the chart is left without data.
        if (!values.isEmpty()) {
            LineDataSet set = new LineDataSet(itemName, values);
            // The chosen colour replaces the data set's default colour list for the line and for
            // the circles.
            set.mColors.clear();
            set.mColors.add(color);
            set.mCircleColors.clear();
            set.mCircleColors.add(color);
            set.mCircleRadius = Utils.convertDpToPixel(2.5f);
            set.mFillColor = color;
            set.mDrawFilled = true;
            set.mFillAlpha = 65;
            set.mLineWidth = Utils.convertDpToPixel(1.5f);
            set.mDrawValues = false;
            ArrayList<LineDataSet> sets = new ArrayList<>();
            sets.add(set);
            chart.setData(new LineData(sets));
        }
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.mTextColor = textColor;
        leftAxis.mLabelCount = 5;
        XAxis xAxis = chart.getXAxis();
        xAxis.mPosition = 2;
        xAxis.mTextColor = textColor;
        xAxis.mDrawGridLines = false;
        // A granularity of 1 keeps x labels on whole indexes, each one naming a single record's
        // date.
        xAxis.mGranularity = 1.0f;
        xAxis.mGranularityEnabled = true;
        xAxis.mLabelCount = 3;
        xAxis.mAxisValueFormatter = new RecordLabelFormatter(list);

        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(chart);
        return layout;
    }

    /**
     * One entry per record with a number as value, at the record's index. Empty or non-numeric
     * values are skipped and leave a gap.
     */
    public static ArrayList<Entry> entries(List<Bundle> records) {
        ArrayList<Entry> values = new ArrayList<>();
        // Example: values 5.2, empty, x and 6 give the points (0, 5.2) and (3, 6.0), and indexes 1
        // and 2 get none.
        for (int index = 0; index < records.size(); index++) {
            String value = records.get(index).getString("TEMPARATURE_ALL");
            if (TextUtils.isEmpty(value)) {
                continue;
            }
            try {
                values.add(new Entry(index, Float.parseFloat(value)));
            } catch (NumberFormatException ex) {
                // not a number: no point for this record
            }
        }
        return values;
    }
}
