// Stand-in for AndroidX appcompat's MenuItemWrapperICS: a platform MenuItem over a support menu item (c2.b_2).
package l;

import android.content.Context;
import android.view.MenuItem;

public final class w_2 implements MenuItem {
    public final Context a;
    public final c2.b_2 b;

    public w_2(Context context, c2.b_2 item) {
        this.a = context;
        this.b = item;
    }

    @Override
    public int getItemId() {
        return b.getItemId();
    }

    @Override
    public int getGroupId() {
        return b.getGroupId();
    }

    @Override
    public int getOrder() {
        return b.getOrder();
    }

    @Override
    public android.view.MenuItem setTitle(java.lang.CharSequence p0) {
        b.setTitle(p0); return this;
    }

    @Override
    public android.view.MenuItem setTitle(int p0) {
        b.setTitle(p0); return this;
    }

    @Override
    public java.lang.CharSequence getTitle() {
        return b.getTitle();
    }

    @Override
    public android.view.MenuItem setTitleCondensed(java.lang.CharSequence p0) {
        b.setTitleCondensed(p0); return this;
    }

    @Override
    public java.lang.CharSequence getTitleCondensed() {
        return b.getTitleCondensed();
    }

    @Override
    public android.view.MenuItem setIcon(android.graphics.drawable.Drawable p0) {
        b.setIcon(p0); return this;
    }

    @Override
    public android.view.MenuItem setIcon(int p0) {
        b.setIcon(p0); return this;
    }

    @Override
    public android.graphics.drawable.Drawable getIcon() {
        return b.getIcon();
    }

    @Override
    public android.view.MenuItem setIntent(android.content.Intent p0) {
        b.setIntent(p0); return this;
    }

    @Override
    public android.content.Intent getIntent() {
        return b.getIntent();
    }

    @Override
    public android.view.MenuItem setShortcut(char p0, char p1) {
        b.setShortcut(p0, p1); return this;
    }

    @Override
    public android.view.MenuItem setNumericShortcut(char p0) {
        b.setNumericShortcut(p0); return this;
    }

    @Override
    public char getNumericShortcut() {
        return b.getNumericShortcut();
    }

    @Override
    public android.view.MenuItem setAlphabeticShortcut(char p0) {
        b.setAlphabeticShortcut(p0); return this;
    }

    @Override
    public char getAlphabeticShortcut() {
        return b.getAlphabeticShortcut();
    }

    @Override
    public android.view.MenuItem setCheckable(boolean p0) {
        b.setCheckable(p0); return this;
    }

    @Override
    public boolean isCheckable() {
        return b.isCheckable();
    }

    @Override
    public android.view.MenuItem setChecked(boolean p0) {
        b.setChecked(p0); return this;
    }

    @Override
    public boolean isChecked() {
        return b.isChecked();
    }

    @Override
    public android.view.MenuItem setVisible(boolean p0) {
        b.setVisible(p0); return this;
    }

    @Override
    public boolean isVisible() {
        return b.isVisible();
    }

    @Override
    public android.view.MenuItem setEnabled(boolean p0) {
        b.setEnabled(p0); return this;
    }

    @Override
    public boolean isEnabled() {
        return b.isEnabled();
    }

    @Override
    public boolean hasSubMenu() {
        return b.hasSubMenu();
    }

    @Override
    public android.view.SubMenu getSubMenu() {
        return b.getSubMenu();
    }

    @Override
    public android.view.MenuItem setOnMenuItemClickListener(android.view.MenuItem.OnMenuItemClickListener p0) {
        b.setOnMenuItemClickListener(p0); return this;
    }

    @Override
    public android.view.ContextMenu.ContextMenuInfo getMenuInfo() {
        return b.getMenuInfo();
    }

    @Override
    public void setShowAsAction(int p0) {
        b.setShowAsAction(p0);
    }

    @Override
    public android.view.MenuItem setShowAsActionFlags(int p0) {
        b.setShowAsActionFlags(p0); return this;
    }

    @Override
    public android.view.MenuItem setActionView(android.view.View p0) {
        b.setActionView(p0); return this;
    }

    @Override
    public android.view.MenuItem setActionView(int p0) {
        b.setActionView(p0); return this;
    }

    @Override
    public android.view.View getActionView() {
        return b.getActionView();
    }

    @Override
    public android.view.MenuItem setActionProvider(android.view.ActionProvider p0) {
        b.setActionProvider(p0); return this;
    }

    @Override
    public android.view.ActionProvider getActionProvider() {
        return b.getActionProvider();
    }

    @Override
    public boolean expandActionView() {
        return b.expandActionView();
    }

    @Override
    public boolean collapseActionView() {
        return b.collapseActionView();
    }

    @Override
    public boolean isActionViewExpanded() {
        return b.isActionViewExpanded();
    }

    @Override
    public android.view.MenuItem setOnActionExpandListener(android.view.MenuItem.OnActionExpandListener p0) {
        b.setOnActionExpandListener(p0); return this;
    }
}
