// Stand-in for AndroidX DrawerLayout: a FrameLayout whose children with a start/left layout_gravity are drawers,
// shown (open) or hidden (closed); its listeners hear each open and close.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

public class DrawerLayout extends FrameLayout {

    public interface DrawerListener {
        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }

    private final ArrayList<DrawerListener> listeners = new ArrayList<>();

    public DrawerLayout(Context context) {
        super(context);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawer(child)) child.setVisibility(GONE);
        }
    }

    private boolean isDrawer(View child) {
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        // Only left-side children count as drawers; DrawerLayout also treats right-side children
        // as drawers.
        return gravity != -1 && (Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT;
    }

    public final void addDrawerListener(DrawerListener listener) {
        listeners.add(listener);
    }

    public final void removeDrawerListener(DrawerListener listener) {
        listeners.remove(listener);
    }

    /**
     * Gravity is ignored and the first drawer is returned; DrawerLayout picks the drawer on that
     * side.
     */
    public final View findDrawerWithGravity(int gravity) {
        for (int i = 0; i < getChildCount(); i++) {
            if (isDrawer(getChildAt(i))) return getChildAt(i);
        }
        return null;
    }

    public static boolean isDrawerOpen(View drawer) {
        return drawer.getVisibility() == VISIBLE;
    }

    /**
     * Without a drawer nothing happens; DrawerLayout throws IllegalArgumentException.
     */
    public final void openDrawer(int gravity) {
        View drawer = findDrawerWithGravity(gravity);
        if (drawer != null && !isDrawerOpen(drawer)) {
            drawer.setVisibility(VISIBLE);
            for (DrawerListener l : new ArrayList<>(listeners)) l.onDrawerOpened(drawer);
        }
    }

    public final void closeDrawer(int gravity) {
        View drawer = findDrawerWithGravity(gravity);
        if (drawer != null && isDrawerOpen(drawer)) {
            drawer.setVisibility(GONE);
            for (DrawerListener l : new ArrayList<>(listeners)) l.onDrawerClosed(drawer);
        }
    }
}
