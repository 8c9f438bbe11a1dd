// Stand-in for AndroidX appcompat's MenuItemWrapperICS: a platform MenuItem over a support menu item (SupportMenuItem).
package androidx.appcompat.view.menu;

import android.content.Context;
import android.view.MenuItem;
import androidx.core.internal.view.SupportMenuItem;

public final class MenuItemWrapperICS implements MenuItem {
    public final Context mContext;
    public final SupportMenuItem mWrappedObject;

    /**
     * No null check, unlike AppCompat, which throws IllegalArgumentException for a null item.
     */
    public MenuItemWrapperICS(Context context, SupportMenuItem item) {
        this.mContext = context;
        this.mWrappedObject = item;
    }

    @Override
    public int getItemId() {
        return mWrappedObject.getItemId();
    }

    @Override
    public int getGroupId() {
        return mWrappedObject.getGroupId();
    }

    @Override
    public int getOrder() {
        return mWrappedObject.getOrder();
    }

    @Override
    public android.view.MenuItem setTitle(java.lang.CharSequence p0) {
        mWrappedObject.setTitle(p0); return this;
    }

    @Override
    public android.view.MenuItem setTitle(int p0) {
        mWrappedObject.setTitle(p0); return this;
    }

    @Override
    public java.lang.CharSequence getTitle() {
        return mWrappedObject.getTitle();
    }

    @Override
    public android.view.MenuItem setTitleCondensed(java.lang.CharSequence p0) {
        mWrappedObject.setTitleCondensed(p0); return this;
    }

    @Override
    public java.lang.CharSequence getTitleCondensed() {
        return mWrappedObject.getTitleCondensed();
    }

    @Override
    public android.view.MenuItem setIcon(android.graphics.drawable.Drawable p0) {
        mWrappedObject.setIcon(p0); return this;
    }

    @Override
    public android.view.MenuItem setIcon(int p0) {
        mWrappedObject.setIcon(p0); return this;
    }

    @Override
    public android.graphics.drawable.Drawable getIcon() {
        return mWrappedObject.getIcon();
    }

    @Override
    public android.view.MenuItem setIntent(android.content.Intent p0) {
        mWrappedObject.setIntent(p0); return this;
    }

    @Override
    public android.content.Intent getIntent() {
        return mWrappedObject.getIntent();
    }

    @Override
    public android.view.MenuItem setShortcut(char p0, char p1) {
        mWrappedObject.setShortcut(p0, p1); return this;
    }

    @Override
    public android.view.MenuItem setNumericShortcut(char p0) {
        mWrappedObject.setNumericShortcut(p0); return this;
    }

    @Override
    public char getNumericShortcut() {
        return mWrappedObject.getNumericShortcut();
    }

    @Override
    public android.view.MenuItem setAlphabeticShortcut(char p0) {
        mWrappedObject.setAlphabeticShortcut(p0); return this;
    }

    @Override
    public char getAlphabeticShortcut() {
        return mWrappedObject.getAlphabeticShortcut();
    }

    @Override
    public android.view.MenuItem setCheckable(boolean p0) {
        mWrappedObject.setCheckable(p0); return this;
    }

    @Override
    public boolean isCheckable() {
        return mWrappedObject.isCheckable();
    }

    @Override
    public android.view.MenuItem setChecked(boolean p0) {
        mWrappedObject.setChecked(p0); return this;
    }

    @Override
    public boolean isChecked() {
        return mWrappedObject.isChecked();
    }

    @Override
    public android.view.MenuItem setVisible(boolean p0) {
        mWrappedObject.setVisible(p0); return this;
    }

    @Override
    public boolean isVisible() {
        return mWrappedObject.isVisible();
    }

    @Override
    public android.view.MenuItem setEnabled(boolean p0) {
        mWrappedObject.setEnabled(p0); return this;
    }

    @Override
    public boolean isEnabled() {
        return mWrappedObject.isEnabled();
    }

    @Override
    public boolean hasSubMenu() {
        return mWrappedObject.hasSubMenu();
    }

    @Override
    public android.view.SubMenu getSubMenu() {
        return mWrappedObject.getSubMenu();
    }

    /**
     * Passed on unwrapped, so the listener gets the inner item; AppCompat wraps the listener to
     * hand back this wrapper instead.
     */
    @Override
    public android.view.MenuItem setOnMenuItemClickListener(android.view.MenuItem.OnMenuItemClickListener p0) {
        mWrappedObject.setOnMenuItemClickListener(p0); return this;
    }

    @Override
    public android.view.ContextMenu.ContextMenuInfo getMenuInfo() {
        return mWrappedObject.getMenuInfo();
    }

    @Override
    public void setShowAsAction(int p0) {
        mWrappedObject.setShowAsAction(p0);
    }

    @Override
    public android.view.MenuItem setShowAsActionFlags(int p0) {
        mWrappedObject.setShowAsActionFlags(p0); return this;
    }

    /**
     * AppCompat adapts a CollapsibleActionView here and unwraps it in getActionView; this stub
     * passes the view through.
     */
    @Override
    public android.view.MenuItem setActionView(android.view.View p0) {
        mWrappedObject.setActionView(p0); return this;
    }

    @Override
    public android.view.MenuItem setActionView(int p0) {
        mWrappedObject.setActionView(p0); return this;
    }

    @Override
    public android.view.View getActionView() {
        return mWrappedObject.getActionView();
    }

    /**
     * Passed through as it is, where AppCompat wraps the provider.
     */
    @Override
    public android.view.MenuItem setActionProvider(android.view.ActionProvider p0) {
        mWrappedObject.setActionProvider(p0); return this;
    }

    @Override
    public android.view.ActionProvider getActionProvider() {
        return mWrappedObject.getActionProvider();
    }

    @Override
    public boolean expandActionView() {
        return mWrappedObject.expandActionView();
    }

    @Override
    public boolean collapseActionView() {
        return mWrappedObject.collapseActionView();
    }

    @Override
    public boolean isActionViewExpanded() {
        return mWrappedObject.isActionViewExpanded();
    }

    /**
     * Unwrapped here too, so the listener sees the inner item rather than this wrapper.
     */
    @Override
    public android.view.MenuItem setOnActionExpandListener(android.view.MenuItem.OnActionExpandListener p0) {
        mWrappedObject.setOnActionExpandListener(p0); return this;
    }
}
