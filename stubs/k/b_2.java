// Stand-in for AndroidX appcompat's support ActionMode.Callback.
package k;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

public interface b_2 {
    boolean a(c_2 mode, MenuItem item);

    boolean b(c_2 mode, MenuBuilder menu);

    boolean c(c_2 mode, MenuBuilder menu);

    void d(c_2 mode);
}
