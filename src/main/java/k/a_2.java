package k;

import android.view.MenuItem;
import android.widget.PopupMenu;

/**
 * Merged class of the app: popup-menu item listeners; kind picks the menu.
 */
public final class a_2 implements PopupMenu.OnMenuItemClickListener {

    public final int kind;
    public final Object owner;

    public a_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (kind) {
            case 14:
                return false;

            default:
                return false;
        }
    }
}
