// Stand-in for AppCompat's ToolbarWidgetWrapper (R8-shortened name): b holds the display options, a(int) sets them on
// the platform action bar.
package androidx.appcompat.widget;

import android.app.ActionBar;

public class v3_2 {

    public int b;
    private final ActionBar actionBar;

    public v3_2(ActionBar actionBar) {
        this.actionBar = actionBar;
        this.b = actionBar.getDisplayOptions();
    }

    /** setDisplayOptions */
    public final void a(int options) {
        b = options;
        actionBar.setDisplayOptions(options);
    }
}
