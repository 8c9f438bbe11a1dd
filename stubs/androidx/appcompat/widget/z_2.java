// Stand-in for AppCompat's PopupMenu (R8-shortened name; also reached as androidx.appcompat.widget.PopupMenu): b is its
// menu (a MenuBuilder, l.o_2 / popupmenu.PopupMenuModel / menu.MenuImpl), c() the inflater for it, f() shows it at the
// anchor with the platform's menu popup, and a picked item goes to the listener in e.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu.OnMenuItemClickListener;

import com.android.internal.view.menu.MenuBuilder;
import com.android.internal.view.menu.MenuPopupHelper;

import k.k_2;
import menu.MenuImpl;

public class z_2 {

    /** The popup shown last, so that a caller without the instance can pick one of its items. */
    public static z_2 shown;

    public final Object b;
    public OnMenuItemClickListener e;
    private final Context context;
    private final MenuPopupHelper helper;

    public z_2(Context context, View anchor) {
        this.context = context;
        MenuImpl menu = new MenuImpl(context);
        menu.setCallback(new MenuBuilder.Callback() {
            @Override
            public boolean onMenuItemSelected(MenuBuilder m, MenuItem item) {
                return e != null && e.onMenuItemClick(item);
            }

            @Override
            public void onMenuModeChange(MenuBuilder m) {
            }
        });
        b = menu;
        helper = new MenuPopupHelper(context, menu, anchor);
    }

    /** getMenuInflater */
    public final k_2 c() {
        return new k_2(context);
    }

    /** show */
    public final void f() {
        shown = this;
        helper.show();
    }

    public final void dismiss() {
        helper.dismiss();
    }
}
