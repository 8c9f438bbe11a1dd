// Stand-in for AppCompat's ActionBarDrawerToggle delegate (R8-shortened name), on the platform action bar of the activity.
package androidx.appcompat.app;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.drawable.Drawable;

public class f_2 {

    private final Activity activity;

    public f_2(Activity activity) {
        this.activity = activity;
    }

    /** isNavigationVisible: the home button shows as up. */
    public final boolean g() {
        ActionBar bar = activity.getActionBar();
        return bar != null && (bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
    }

    /** setActionBarUpIndicator */
    public final void f(Drawable upDrawable, int contentDescRes) {
        ActionBar bar = activity.getActionBar();
        if (bar != null) {
            bar.setHomeAsUpIndicator(upDrawable);
            bar.setHomeActionContentDescription(contentDescRes);
        }
    }
}
