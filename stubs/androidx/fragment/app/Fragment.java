// Stand-in for AndroidX Fragment. Holds the lifecycle the FragmentManager stand-in drives.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {

    private Bundle mArguments;
    FragmentActivity activity;
    FragmentManager manager;
    View view;
    String tag;
    int containerId;
    boolean hasOptionsMenu;
    boolean resumed;
    public Object enterTransition;
    /** The manager this fragment was added to. */
    public FragmentManager mFragmentManager;
    public boolean mCalled;

    // ---- lifecycle ----
    public void onCreate(Bundle savedInstanceState) { }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { return null; }

    public void onViewCreated(View view, Bundle savedInstanceState) { }

    public void onResume() { }

    public void onStart() { }

    public void onPause() { }

    public void onDestroyView() { }

    public void onDestroy() { }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) { }

    public boolean onOptionsItemSelected(MenuItem item) { return false; }

    // ---- state ----
    public final FragmentActivity getActivity() { return activity; }
    /**
     * Returns null when not added; AndroidX throws IllegalStateException here, as in
     * requireContext.
     */
    public final FragmentActivity requireActivity() { return activity; }
    public final Context getContext() { return activity; }
    public final Context requireContext() { return activity; }
    /**
     * Throws NullPointerException when not added, where AndroidX throws IllegalStateException.
     */
    public final Resources getResources() { return activity.getResources(); }
    public final String getString(int resId) { return activity.getString(resId); }
    public final String getString(int resId, Object... args) { return activity.getString(resId, args); }

    /** The manager this fragment was added to (the activity's). */
    public final FragmentManager getParentFragmentManager() { return manager; }
    public final FragmentManager getFragmentManager() { return manager; }

    public final Bundle getArguments() { return mArguments; }
    public final void setArguments(Bundle args) { mArguments = args; }

    /**
     * The transition is only stored; nothing here plays it.
     */
    public final void setEnterTransition(Object transition) { enterTransition = transition; }
    public final void setHasOptionsMenu(boolean has) { hasOptionsMenu = has; }

    public final View getView() { return view; }
    public final String getTag() { return tag; }
    public final boolean isAdded() { return manager != null; }
    public final boolean isResumed() { return resumed; }
    public final LayoutInflater getLayoutInflater() { return LayoutInflater.from(activity); }

    public final void startActivity(android.content.Intent intent) { activity.startActivity(intent); }
}
