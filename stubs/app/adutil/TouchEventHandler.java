// Stand-in for the Mobile Ads SDK's debug-gesture handler: counts the touches it is given (no debug menu).
package app.adutil;

import android.app.Activity;
import android.view.MotionEvent;

public final class TouchEventHandler {
    public final Activity activity;
    public String placement;
    public String gid;
    public String pageId;
    public int touches;

    public TouchEventHandler(Activity activity) {
        this.activity = activity;
    }

    public void handleTouchEvent(MotionEvent event) {
        touches++;
    }
}
