// Stands in for MPAndroidChart's LineData (R8-shortened d5.j): the data sets a line chart shows.
package d5;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public class j_2 {

    public final List<k_2> dataSets;

    @SuppressWarnings("unchecked")
    public j_2(List dataSets) {
        this.dataSets = dataSets;
    }

    /** min x, max x, min y, max y over all entries, or null when there are none. */
    public float[] bounds() {
        float[] b = null;
        for (k_2 set : dataSets) {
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
