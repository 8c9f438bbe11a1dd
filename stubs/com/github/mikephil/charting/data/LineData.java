// Stands in for MPAndroidChart's LineData: the data sets a line chart shows.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineData {

    public final List<LineDataSet> dataSets;

    @SuppressWarnings("unchecked")
    public LineData(List dataSets) {
        this.dataSets = dataSets;
    }

    /** min x, max x, min y, max y over all entries, or null when there are none. */
    public float[] bounds() {
        float[] b = null;
        for (LineDataSet set : dataSets) {
            for (Entry e : set.values) {
                if (b == null) {
                    b = new float[] { e.getX(), e.getX(), e.getY(), e.getY() };
                }
                b[0] = Math.min(b[0], e.getX());
                b[1] = Math.max(b[1], e.getX());
                b[2] = Math.min(b[2], e.getY());
                b[3] = Math.max(b[3], e.getY());
            }
        }
        return b;
    }
}
