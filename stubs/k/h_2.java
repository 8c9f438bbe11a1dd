// Stand-in for AndroidX appcompat's SupportActionModeWrapper: a platform ActionMode over a support one (b).
package k;

import android.content.Context;
import android.view.ActionMode;

public final class h_2 extends ActionMode {
    public final Context a;
    public final c_2 b;

    public h_2(Context context, c_2 mode) {
        this.a = context;
        this.b = mode;
    }

    @Override
    public void setTitle(java.lang.CharSequence p0) {
        b.setTitle(p0);
    }

    @Override
    public void setTitle(int p0) {
        b.setTitle(a.getString(p0));
    }

    @Override
    public void setSubtitle(java.lang.CharSequence p0) {
        b.setSubtitle(p0);
    }

    @Override
    public void setSubtitle(int p0) {
        b.setSubtitle(a.getString(p0));
    }

    @Override
    public void setCustomView(android.view.View p0) {
        b.setCustomView(p0);
    }

    @Override
    public void invalidate() {
        b.invalidate();
    }

    @Override
    public void finish() {
        b.finish();
    }

    @Override
    public android.view.Menu getMenu() {
        return b.getMenu();
    }

    @Override
    public java.lang.CharSequence getTitle() {
        return b.getTitle();
    }

    @Override
    public java.lang.CharSequence getSubtitle() {
        return b.getSubtitle();
    }

    @Override
    public android.view.View getCustomView() {
        return b.getCustomView();
    }

    @Override
    public android.view.MenuInflater getMenuInflater() {
        return b.getMenuInflater();
    }
}
