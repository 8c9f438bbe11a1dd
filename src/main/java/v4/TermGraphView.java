package v4;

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
        if (records == null) {
            list = new MemoDatabase(activity).getSelfMeasurementRecords(itemName);
            Collections.reverse(list);
        } else {
            list = new ArrayList<>(records);
        }

        LineChart chart = new LineChart(activity);
        chart.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) Utils.convertDpToPixel(240f)));
        chart.setTouchEnabled(true);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(false);
        chart.setDrawGridBackground(false);
        chart.getDescription().a = false;
        chart.getLegend().a = false;
        chart.getAxisRight().a = false;

        int color = Color.argb(190, 121, 7, 170);
        int textColor = Color.BLACK;
        switch (activity.getResources().getConfiguration().uiMode & 48) {
            case 16:
                color = Color.argb(200, 121, 7, 170);
                break;
            case 32:
                color = Color.argb(255, 255, 0, 0);
                textColor = Color.WHITE;
                chart.setBackgroundColor(Color.BLACK);
                break;
            default:
                break;
        }

        ArrayList<Entry> values = entries(list);
        if (!values.isEmpty()) {
            LineDataSet set = new LineDataSet(itemName, values);
            set.a.clear();
            set.a.add(color);
            set.C.clear();
            set.C.add(color);
            set.z = Utils.convertDpToPixel(2.5f);
            set.x = color;
            set.A = true;
            set.y = 65;
            set.E = Utils.convertDpToPixel(1.5f);
            set.e = false;
            ArrayList<LineDataSet> sets = new ArrayList<>();
            sets.add(set);
            chart.setData(new LineData(sets));
        }
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.e = textColor;
        leftAxis.n = 5;
        XAxis xAxis = chart.getXAxis();
        xAxis.C = 2;
        xAxis.e = textColor;
        xAxis.s = false;
        xAxis.o = 1.0f;
        xAxis.p = true;
        xAxis.n = 3;
        xAxis.f = new RecordLabelFormatter(list);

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
