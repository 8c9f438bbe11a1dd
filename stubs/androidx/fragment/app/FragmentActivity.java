// Stand-in for AndroidX FragmentActivity: an Activity that owns the FragmentManager stand-in, tells its fragments
// of resume and pause, hands options-menu creation and clicks on to fragments with an options menu, and pops the
// fragment back stack on Back.
package androidx.fragment.app;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

public class FragmentActivity extends Activity {

    final FragmentManager fragments = new FragmentManager(this);
    boolean resumed;

    public final FragmentManager getSupportFragmentManager() { return fragments; }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        resumed = true;
        fragments.dispatchResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
        fragments.dispatchPause();
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        boolean show = super.onCreatePanelMenu(featureId, menu);
        if (featureId == Window_FEATURE_OPTIONS_PANEL) {
            for (Fragment f : fragments.getFragments()) {
                if (f.hasOptionsMenu) {
                    f.onCreateOptionsMenu(menu, getMenuInflater());
                    show = true;
                }
            }
        }
        return show;
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        if (super.onMenuItemSelected(featureId, item)) return true;
        for (Fragment f : fragments.getFragments()) {
            if (f.hasOptionsMenu && f.onOptionsItemSelected(item)) return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        if (!fragments.popBackStackImmediate()) super.onBackPressed();
    }

    private static final int Window_FEATURE_OPTIONS_PANEL = 0;
}
