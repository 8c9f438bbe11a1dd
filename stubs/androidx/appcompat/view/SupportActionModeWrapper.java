// Stand-in for AndroidX appcompat's SupportActionModeWrapper: a platform ActionMode over a support one (mWrappedObject).
package androidx.appcompat.view;

import android.content.Context;
import android.view.ActionMode;

public final class SupportActionModeWrapper extends ActionMode {
    public final Context mContext;
    public final androidx.appcompat.view.ActionMode mWrappedObject;

    public SupportActionModeWrapper(Context context, androidx.appcompat.view.ActionMode mode) {
        this.mContext = context;
        this.mWrappedObject = mode;
    }

    @Override
    public void setTitle(java.lang.CharSequence p0) {
        mWrappedObject.setTitle(p0);
    }

    @Override
    public void setTitle(int p0) {
        mWrappedObject.setTitle(mContext.getString(p0));
    }

    @Override
    public void setSubtitle(java.lang.CharSequence p0) {
        mWrappedObject.setSubtitle(p0);
    }

    @Override
    public void setSubtitle(int p0) {
        mWrappedObject.setSubtitle(mContext.getString(p0));
    }

    @Override
    public void setCustomView(android.view.View p0) {
        mWrappedObject.setCustomView(p0);
    }

    @Override
    public void invalidate() {
        mWrappedObject.invalidate();
    }

    @Override
    public void finish() {
        mWrappedObject.finish();
    }

    /**
     * AppCompat wraps the support menu in a MenuWrapperICS here; this stub returns the wrapped
     * mode's menu as it is.
     */
    @Override
    public android.view.Menu getMenu() {
        return mWrappedObject.getMenu();
    }

    @Override
    public java.lang.CharSequence getTitle() {
        return mWrappedObject.getTitle();
    }

    @Override
    public java.lang.CharSequence getSubtitle() {
        return mWrappedObject.getSubtitle();
    }

    @Override
    public android.view.View getCustomView() {
        return mWrappedObject.getCustomView();
    }

    @Override
    public android.view.MenuInflater getMenuInflater() {
        return mWrappedObject.getMenuInflater();
    }
}
