// Stand-in for AppCompat's AppCompatActivity: a FragmentActivity whose support action bar (WindowDecorActionBar) wraps the
// platform action bar of the window.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {

    private WindowDecorActionBar supportActionBar;

    public final WindowDecorActionBar getSupportActionBar() {
        if (supportActionBar == null && getActionBar() != null) {
            supportActionBar = new WindowDecorActionBar(getActionBar());
        }
        return supportActionBar;
    }
}
