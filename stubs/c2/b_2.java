// Stand-in for AndroidX core's SupportMenuItem.
package c2;

import android.view.MenuItem;

public interface b_2 extends MenuItem {
}
