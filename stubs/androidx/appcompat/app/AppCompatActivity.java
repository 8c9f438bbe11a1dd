// Stand-in for AppCompat's AppCompatActivity: a FragmentActivity whose support action bar (q(), d1_2) wraps the
// platform action bar of the window.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {

    private d1_2 supportActionBar;

    /** getSupportActionBar */
    public final d1_2 getSupportActionBar() {
        if (supportActionBar == null && getActionBar() != null) {
            supportActionBar = new d1_2(getActionBar());
        }
        return supportActionBar;
    }
}
