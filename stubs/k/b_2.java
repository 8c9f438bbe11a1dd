// Stand-in for AndroidX appcompat's support ActionMode.Callback.
package k;

import android.view.MenuItem;

import l.o_2;

public interface b_2 {
    boolean a(c_2 mode, MenuItem item);

    boolean b(c_2 mode, o_2 menu);

    boolean c(c_2 mode, o_2 menu);

    void d(c_2 mode);
}
