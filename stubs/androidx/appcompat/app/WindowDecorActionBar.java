// Stand-in for AppCompat's WindowDecorActionBar: mDecorToolbar wraps the platform action bar, mDisplayHomeAsUpSet
// records that home-as-up was set.
package androidx.appcompat.app;

import android.app.ActionBar;

import androidx.appcompat.widget.ToolbarWidgetWrapper;

public class WindowDecorActionBar {

    public ToolbarWidgetWrapper mDecorToolbar;
    public boolean mDisplayHomeAsUpSet;

    WindowDecorActionBar(ActionBar actionBar) {
        mDecorToolbar = new ToolbarWidgetWrapper(actionBar);
    }
}
