// Stand-in for AndroidX appcompat's support ActionMode and its Callback: keeps its title, subtitle and custom view; the rest
// is left to each mode.
package androidx.appcompat.view;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;

public abstract class ActionMode {

    public interface Callback {
        boolean onActionItemClicked(ActionMode mode, MenuItem item);

        boolean onPrepareActionMode(ActionMode mode, MenuBuilder menu);

        boolean onCreateActionMode(ActionMode mode, MenuBuilder menu);

        void onDestroyActionMode(ActionMode mode);
    }

    public CharSequence title;
    public CharSequence subtitle;
    public View customView;

    /**
     * In AppCompat these setters and getters are abstract, left to each mode; this stub only
     * stores the values.
     */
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
