// Stands in for MPAndroidChart's Utils (R8-shortened k5.i): dp to pixel conversion.
package k5;

import android.content.res.Resources;

public final class i_2 {

    private i_2() {
    }

    /** dp to px with the display density. */
    public static float c(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
