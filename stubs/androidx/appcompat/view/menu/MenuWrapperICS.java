// Stand-in for AndroidX appcompat's MenuWrapperICS: a platform Menu over a support menu (androidx.appcompat.view.menu.MenuBuilder).
package androidx.appcompat.view.menu;

import android.content.Context;
import android.view.Menu;

import androidx.appcompat.view.menu.MenuBuilder;

public final class MenuWrapperICS implements Menu {
    public final Context mContext;
    public final MenuBuilder mWrappedObject;

    public MenuWrapperICS(Context context, MenuBuilder menu) {
        this.mContext = context;
        this.mWrappedObject = menu;
    }

    /**
     * Items come back unwrapped from the inner menu; AppCompat returns each as a
     * MenuItemWrapperICS, as it does in the other add overloads, findItem and getItem.
     */
    @Override
    public android.view.MenuItem add(java.lang.CharSequence p0) {
        return mWrappedObject.add(p0);
    }

    @Override
    public android.view.MenuItem add(int p0) {
        return mWrappedObject.add(p0);
    }

    @Override
    public android.view.MenuItem add(int p0, int p1, int p2, java.lang.CharSequence p3) {
        return mWrappedObject.add(p0, p1, p2, p3);
    }

    @Override
    public android.view.MenuItem add(int p0, int p1, int p2, int p3) {
        return mWrappedObject.add(p0, p1, p2, p3);
    }

    /**
     * Sub-menus come back unwrapped too, where AppCompat wraps each as a SubMenuWrapperICS.
     */
    @Override
    public android.view.SubMenu addSubMenu(java.lang.CharSequence p0) {
        return mWrappedObject.addSubMenu(p0);
    }

    @Override
    public android.view.SubMenu addSubMenu(int p0) {
        return mWrappedObject.addSubMenu(p0);
    }

    @Override
    public android.view.SubMenu addSubMenu(int p0, int p1, int p2, java.lang.CharSequence p3) {
        return mWrappedObject.addSubMenu(p0, p1, p2, p3);
    }

    @Override
    public android.view.SubMenu addSubMenu(int p0, int p1, int p2, int p3) {
        return mWrappedObject.addSubMenu(p0, p1, p2, p3);
    }

    /**
     * The out-items array gets the inner menu's items; AppCompat replaces them with wrappers.
     */
    @Override
    public int addIntentOptions(int p0, int p1, int p2, android.content.ComponentName p3, android.content.Intent[] p4, android.content.Intent p5, int p6, android.view.MenuItem[] p7) {
        return mWrappedObject.addIntentOptions(p0, p1, p2, p3, p4, p5, p6, p7);
    }

    @Override
    public void removeItem(int p0) {
        mWrappedObject.removeItem(p0);
    }

    @Override
    public void removeGroup(int p0) {
        mWrappedObject.removeGroup(p0);
    }

    @Override
    public void clear() {
        mWrappedObject.clear();
    }

    @Override
    public void setGroupCheckable(int p0, boolean p1, boolean p2) {
        mWrappedObject.setGroupCheckable(p0, p1, p2);
    }

    @Override
    public void setGroupVisible(int p0, boolean p1) {
        mWrappedObject.setGroupVisible(p0, p1);
    }

    @Override
    public void setGroupEnabled(int p0, boolean p1) {
        mWrappedObject.setGroupEnabled(p0, p1);
    }

    @Override
    public boolean hasVisibleItems() {
        return mWrappedObject.hasVisibleItems();
    }

    @Override
    public android.view.MenuItem findItem(int p0) {
        return mWrappedObject.findItem(p0);
    }

    @Override
    public int size() {
        return mWrappedObject.size();
    }

    @Override
    public android.view.MenuItem getItem(int p0) {
        return mWrappedObject.getItem(p0);
    }

    @Override
    public void close() {
        mWrappedObject.close();
    }

    @Override
    public boolean performShortcut(int p0, android.view.KeyEvent p1, int p2) {
        return mWrappedObject.performShortcut(p0, p1, p2);
    }

    @Override
    public boolean isShortcutKey(int p0, android.view.KeyEvent p1) {
        return mWrappedObject.isShortcutKey(p0, p1);
    }

    @Override
    public boolean performIdentifierAction(int p0, int p1) {
        return mWrappedObject.performIdentifierAction(p0, p1);
    }

    @Override
    public void setQwertyMode(boolean p0) {
        mWrappedObject.setQwertyMode(p0);
    }
}
