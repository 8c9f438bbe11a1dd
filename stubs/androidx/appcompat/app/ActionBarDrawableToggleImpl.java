// Stand-in for AppCompat's ActionBarDrawerToggle delegate (AppCompatDelegateImpl's ActionBarDrawableToggleImpl), on the
// platform action bar of the activity.
package androidx.appcompat.app;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.drawable.Drawable;

public class ActionBarDrawableToggleImpl {

    private final Activity activity;

    public ActionBarDrawableToggleImpl(Activity activity) {
        this.activity = activity;
    }

    /** The home button shows as up. */
    public final boolean isNavigationVisible() {
        ActionBar bar = activity.getActionBar();
        return bar != null && (bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
    }

    public final void setActionBarUpIndicator(Drawable upDrawable, int contentDescRes) {
        ActionBar bar = activity.getActionBar();
        if (bar != null) {
            bar.setHomeAsUpIndicator(upDrawable);
            bar.setHomeActionContentDescription(contentDescRes);
        }
    }
}
