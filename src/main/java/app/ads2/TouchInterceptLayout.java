/*
 * RelativeLayout that lets a TouchEventHandler see each touch bound for its children; the
 * constructor sets the handler's placement, gid and page id.
 */
package app.ads2;

import android.app.Activity;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import app.adutil.TouchEventHandler;

public final class TouchInterceptLayout extends RelativeLayout {

    public final TouchEventHandler helper;
    /**
     * While true, the handler is skipped, yet children still receive every touch.
     */
    public boolean locked;

    public TouchInterceptLayout(Activity activity, String placement, String gid, String pageId) {
        super(activity);
        TouchEventHandler h = new TouchEventHandler(activity);
        h.placement = placement;
        helper = h;
        helper.gid = gid;
        helper.pageId = pageId;
    }

    // Forwards touches to the handler without ever consuming them
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        if (!locked) {
            helper.handleTouchEvent(event);
        }
        return false;
    }
}
