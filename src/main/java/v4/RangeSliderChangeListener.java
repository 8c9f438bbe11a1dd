/*
 * Redraws the term graph each time the period slider moves. The two thumb values become indexes
 * into records, and the slice between them, both ends included, replaces the graph in the term
 * layout.
 */
package v4;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.yut.bloodtestbook.R;

import com.google.android.material.slider.RangeSlider;

import java.util.ArrayList;
import java.util.List;

/**
 * A move of the period slider redraws the term graph for the records between its two thumbs.
 */
public class RangeSliderChangeListener implements RangeSlider.OnChangeListener {

    public final TermGraphView graph;
    public final ArrayList<Bundle> records;

    public RangeSliderChangeListener(TermGraphView graph, ArrayList<Bundle> records, LinearLayoutCompat selectTerm) {
        this.graph = graph;
        this.records = records;
    }

    @Override
    public void onValueChange(RangeSlider slider, float value, boolean fromUser) {
        // With no records, clamp would give -1 and subList would throw.
        if (records.isEmpty()) {
            return;
        }
        List<Float> values = slider.getValues();
        // The thumbs may cross, so min and max put them in order. With five records and thumbs at
        // 1.4 and 7, from is 1 and to clamps from 7 to 4, so records 1 to 4 are drawn.
        int from = clamp(Math.round(Math.min(values.get(0), values.get(1))));
        int to = clamp(Math.round(Math.max(values.get(0), values.get(1))));
        LinearLayout term = ((View) graph.helper.listener).findViewById(R.id.layout_grap_in_term);
        term.removeAllViews();
        term.addView(graph.createView(records.subList(from, to + 1)));
    }

    private int clamp(int index) {
        return Math.max(0, Math.min(records.size() - 1, index));
    }
}
