// Stands in for MPAndroidChart's AxisBase: label formatter, label count, granularity and grid-line
// settings shared by the x and y axes.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {

    /** value formatter for the labels; null = plain numbers */
    public ValueFormatter mAxisValueFormatter;
    /** label count */
    public int mLabelCount = 6;
    /** granularity (smallest step between labels) */
    public float mGranularity = 1.0f;
    /** granularity enabled */
    public boolean mGranularityEnabled;
    /** force exactly mLabelCount labels */
    public boolean mForceLabels;
    /** draw grid lines */
    public boolean mDrawGridLines = true;

    /** The label for value v through the formatter, or the number itself. */
    public String label(float v) {
        if (mAxisValueFormatter != null) {
            return mAxisValueFormatter.getFormattedValue(v);
        }
        return v == (int) v ? String.valueOf((int) v) : String.format(java.util.Locale.US, "%.1f", v);
    }

    /**
     * Values at which labels go between min and max: about mLabelCount of them, at least mGranularity
     * apart when mGranularityEnabled is set, or exactly mLabelCount evenly spread when mForceLabels is
     * set.
     */
    public float[] labelValues(float min, float max) {
        int count = Math.max(mLabelCount, 2);
        float range = max - min;
        if (range <= 0) {
            return new float[] { min };
        }
        if (mForceLabels) {
            float[] v = new float[count];
            for (int i = 0; i < count; i++) {
                v[i] = min + range * i / (count - 1);
            }
            return v;
        }
        // a round step: 1, 2 or 5 times a power of ten
        double raw = range / (count - 1);
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double digit = raw / magnitude;
        float interval = (float) ((digit <= 1 ? 1 : digit <= 2 ? 2 : digit <= 5 ? 5 : 10) * magnitude);
        if (mGranularityEnabled && interval < mGranularity) {
            interval = mGranularity;
        }
        float first = (float) Math.ceil(min / interval) * interval;
        int size = (int) Math.floor((max - first) / interval) + 1;
        float[] v = new float[Math.max(size, 0)];
        for (int i = 0; i < v.length; i++) {
            v[i] = first + interval * i;
        }
        return v;
    }
}
