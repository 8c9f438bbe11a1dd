// Stand-in for AndroidX appcompat's support ActionMode: keeps its title, subtitle and custom view; the rest is left to each mode.
package k;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

public abstract class c_2 {
    public CharSequence title;
    public CharSequence subtitle;
    public View customView;

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public void setSubtitle(CharSequence subtitle) {
        this.subtitle = subtitle;
    }

    public void setCustomView(View view) {
        this.customView = view;
    }

    public CharSequence getTitle() {
        return title;
    }

    public CharSequence getSubtitle() {
        return subtitle;
    }

    public View getCustomView() {
        return customView;
    }

    public abstract void invalidate();

    public abstract void finish();

    public abstract Menu getMenu();

    public abstract MenuInflater getMenuInflater();
}
