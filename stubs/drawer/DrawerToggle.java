// Stand-in for AppCompat's ActionBarDrawerToggle: opens and closes the start drawer and keeps the action bar's home
// description in step with it.
package drawer;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.f_2;
import androidx.drawerlayout.widget.DrawerLayout;

public class DrawerToggle implements DrawerLayout.DrawerListener {

    public final DrawerLayout drawerLayout;
    public final f_2 delegate;
    public int openDrawerContentDescRes = android.R.string.ok;
    public int closeDrawerContentDescRes = android.R.string.cancel;
    public boolean warnedDisplayHomeAsUp;
    public Drawable slider;
    public float position;

    public DrawerToggle(Activity activity, DrawerLayout drawerLayout) {
        this.drawerLayout = drawerLayout;
        this.delegate = new f_2(activity);
    }

    public final void setPosition(float position) {
        this.position = position;
    }

    public final void toggle() {
        View drawer = drawerLayout.f(Gravity.START);
        if (drawer != null && DrawerLayout.o(drawer)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            drawerLayout.openDrawer(Gravity.START);
        }
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        setPosition(1.0f);
        delegate.f(slider, closeDrawerContentDescRes);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        setPosition(0.0f);
        delegate.f(slider, openDrawerContentDescRes);
    }
}
