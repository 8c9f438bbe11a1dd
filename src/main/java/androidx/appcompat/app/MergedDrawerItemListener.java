package androidx.appcompat.app;

import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.MenuItem;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import app.yut.bloodtestbook.R;
import app.yut.bloodtestbook.activity_01_top.MainActivity;

/**
 * Merged class of the app; kind picks the job. Kind 18: the drawer's item listener, which keeps the
 * picked screen title in SELECT_SCREEN, shows that screen and closes the drawer.
 */
public final class MergedDrawerItemListener implements NavigationView.OnNavigationItemSelectedListener {

    public final int kind;
    public final Object owner;

    public MergedDrawerItemListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        MainActivity activity = (MainActivity) owner;
        ((SharedPreferences.Editor) activity.prefs.pending).putString("SELECT_SCREEN", item.getTitle().toString());
        ((SharedPreferences.Editor) activity.prefs.pending).commit();
        activity.showSelectedScreen();
        ((DrawerLayout) activity.findViewById(R.id.drwer_layout)).closeDrawer(Gravity.START);
        return true;
    }
}
