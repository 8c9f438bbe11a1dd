// Stand-in for AppCompat's ToolbarWidgetWrapper: mDisplayOpts holds the display options, setDisplayOptions sets them
// on the platform action bar.
package androidx.appcompat.widget;

import android.app.ActionBar;

public class ToolbarWidgetWrapper {

    public int mDisplayOpts;
    private final ActionBar actionBar;

    public ToolbarWidgetWrapper(ActionBar actionBar) {
        this.actionBar = actionBar;
        this.mDisplayOpts = actionBar.getDisplayOptions();
    }

    public final void setDisplayOptions(int options) {
        mDisplayOpts = options;
        actionBar.setDisplayOptions(options);
    }
}
