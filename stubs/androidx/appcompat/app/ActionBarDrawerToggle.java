// Stand-in for AppCompat's ActionBarDrawerToggle: opens and closes the start drawer and keeps the action bar's home
// description in step with it.
package androidx.appcompat.app;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {

    public final DrawerLayout drawerLayout;
    public final ActionBarDrawableToggleImpl delegate;
    public int openDrawerContentDescRes = android.R.string.ok;
    public int closeDrawerContentDescRes = android.R.string.cancel;
    public boolean warnedDisplayHomeAsUp;
    public Drawable slider;
    public float position;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout) {
        this.drawerLayout = drawerLayout;
        this.delegate = new ActionBarDrawableToggleImpl(activity);
    }

    /**
     * Only stores the value; nothing here updates an indicator drawable or its progress.
     */
    public final void setPosition(float position) {
        this.position = position;
    }

    /**
     * Ignores the start drawer's lock mode, which AppCompat checks before opening or closing.
     */
    public final void toggle() {
        View drawer = drawerLayout.findDrawerWithGravity(Gravity.START);
        if (drawer != null && DrawerLayout.isDrawerOpen(drawer)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            drawerLayout.openDrawer(Gravity.START);
        }
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        setPosition(1.0f);
        // AppCompat sets only the description here, and only with the indicator enabled.
        delegate.setActionBarUpIndicator(slider, closeDrawerContentDescRes);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        setPosition(0.0f);
        delegate.setActionBarUpIndicator(slider, openDrawerContentDescRes);
    }
}
