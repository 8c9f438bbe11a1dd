// Stand-in for AppCompat's PopupMenu: mMenu is its menu, getMenuInflater() the inflater for it, show() shows it at
// the anchor with the platform's menu popup, and a picked item goes to mMenuItemClickListener.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu.OnMenuItemClickListener;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;

import com.android.internal.view.menu.MenuPopupHelper;

public class PopupMenu {

    /** The popup shown last, so that a caller without the instance can pick one of its items. */
    public static PopupMenu shown;

    public final MenuBuilder mMenu;
    public OnMenuItemClickListener mMenuItemClickListener;
    private final Context context;
    private final MenuPopupHelper helper;

    public PopupMenu(Context context, View anchor) {
        this.context = context;
        MenuBuilder menu = new MenuBuilder(context);
        menu.setCallback(new com.android.internal.view.menu.MenuBuilder.Callback() {
            @Override
            public boolean onMenuItemSelected(com.android.internal.view.menu.MenuBuilder m, MenuItem item) {
                return mMenuItemClickListener != null && mMenuItemClickListener.onMenuItemClick(item);
            }

            @Override
            public void onMenuModeChange(com.android.internal.view.menu.MenuBuilder m) {
            }
        });
        mMenu = menu;
        helper = new MenuPopupHelper(context, menu, anchor);
    }

    public final SupportMenuInflater getMenuInflater() {
        return new SupportMenuInflater(context);
    }

    public final void show() {
        shown = this;
        helper.show();
    }

    public final void dismiss() {
        helper.dismiss();
    }
}
