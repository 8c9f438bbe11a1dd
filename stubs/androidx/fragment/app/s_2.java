// Stand-in for AndroidX Fragment (R8-shortened name s_2). Holds the lifecycle the FragmentManager stand-in drives;
// each readable lifecycle method hands on to its short name, so a subclass may override either.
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

public class s_2 {

    /** Arguments. */
    public Bundle q;
    FragmentActivity activity;
    FragmentManager manager;
    View view;
    String tag;
    int containerId;
    boolean hasOptionsMenu;
    boolean resumed;
    public Object enterTransition;
    /** The manager this fragment was added to, under its shortened field name. */
    public k0_2 C;
    /** mCalled */
    public boolean O;

    // ---- lifecycle, readable names hand on to the short ones ----
    public void onCreate(Bundle savedInstanceState) { y(savedInstanceState); }
    public void y(Bundle savedInstanceState) { }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return A(inflater, container, savedInstanceState);
    }
    public View A(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { return null; }

    public void onViewCreated(View view, Bundle savedInstanceState) { K(savedInstanceState, view); }
    public void K(Bundle savedInstanceState, View view) { }

    public void onResume() { G(); }
    public void G() { }

    public void onStart() { }

    public void onPause() { }

    public void onDestroyView() { }

    public void onDestroy() { }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) { }

    public boolean onOptionsItemSelected(MenuItem item) { return F(item); }
    public boolean F(MenuItem item) { return false; }

    // ---- state ----
    public final FragmentActivity j() { return activity; }
    public final FragmentActivity getActivity() { return activity; }
    public final FragmentActivity requireActivity() { return activity; }
    public final Context getContext() { return activity; }
    public final Context requireContext() { return activity; }
    public final Context p() { return activity; }
    public final Resources getResources() { return activity.getResources(); }
    public final String t(int resId) { return activity.getString(resId); }
    public final String getString(int resId) { return activity.getString(resId); }
    public final String getString(int resId, Object... args) { return activity.getString(resId, args); }

    /** The manager this fragment was added to (the activity's). */
    public final FragmentManager n() { return manager; }
    public final FragmentManager getParentFragmentManager() { return manager; }
    public final FragmentManager getFragmentManager() { return manager; }

    public final Bundle getArguments() { return q; }
    public final void setArguments(Bundle args) { q = args; }
    public final void T(Bundle args) { q = args; }

    public final void U(Object transition) { enterTransition = transition; }
    public final void setHasOptionsMenu(boolean has) { hasOptionsMenu = has; }
    public final void V() { hasOptionsMenu = true; }

    public final View getView() { return view; }
    public final String getTag() { return tag; }
    public final boolean isAdded() { return manager != null; }
    public final boolean isResumed() { return resumed; }
    public final LayoutInflater getLayoutInflater() { return LayoutInflater.from(activity); }

    /** startActivity */
    public final void W(android.content.Intent intent) { activity.startActivity(intent); }
    public final void startActivity(android.content.Intent intent) { W(intent); }
}
