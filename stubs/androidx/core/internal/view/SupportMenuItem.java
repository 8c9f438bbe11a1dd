// Stand-in for AndroidX core's SupportMenuItem.
package androidx.core.internal.view;

import android.view.MenuItem;

public interface SupportMenuItem extends MenuItem {
}
