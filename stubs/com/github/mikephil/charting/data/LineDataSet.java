// Stands in for MPAndroidChart's LineDataSet: the entries of one line and how the chart draws them.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet {

    public final String label;
    public final List<Entry> values;

    /** line colours; the first one draws the line */
    public List<Integer> mColors = new ArrayList<>(List.of(Color.rgb(140, 234, 255)));
    /** circle colours; 0 = no circles */
    public List<Integer> mCircleColors = new ArrayList<>(List.of(Color.rgb(140, 234, 255)));
    /** axis the set is plotted against */
    public YAxis.AxisDependency mAxisDependency = YAxis.AxisDependency.LEFT;
    /** draw values */
    public boolean mDrawValues = true;
    /** legend form, ordinal + 1 (6 = LINE) */
    public int mForm = 3;
    /** legend form size (dp) */
    public float mFormSize = 8f;
    /** highlight enabled */
    public boolean mHighlightEnabled = true;
    /** value text colour */
    public int valueTextColor = Color.BLACK;
    /** fill colour */
    public int mFillColor = Color.rgb(140, 234, 255);
    /** fill alpha */
    public int mFillAlpha = 85;
    /** circle radius (px) */
    public float mCircleRadius = Utils.convertDpToPixel(4f);
    /** draw filled */
    public boolean mDrawFilled;
    /** line width (px) */
    public float mLineWidth = Utils.convertDpToPixel(1f);
    /** draw circle hole */
    public boolean mDrawCircleHole = true;

    public LineDataSet(String label, List<Entry> values) {
        this.label = label;
        this.values = values;
    }
}
