// Stand-in for AndroidX FragmentManager: keeps the activity's fragments, runs transactions at once (view of each
// fragment put in its container, dialogs shown), a back stack of transactions, and tag lookup.
package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class FragmentManager {

    final FragmentActivity activity;
    final ArrayList<Fragment> added = new ArrayList<>();
    final ArrayList<BackStackRecord> backStack = new ArrayList<>();
    final ArrayList<Fragment> waiting = new ArrayList<>();

    FragmentManager(FragmentActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    public final <F extends Fragment> F findFragmentByTag(String tag) {
        // Searches only added fragments, newest first; AndroidX also finds fragments removed by a
        // transaction still on the back stack.
        if (tag == null) return null;
        for (int i = added.size() - 1; i >= 0; i--) {
            if (tag.equals(added.get(i).tag)) return (F) added.get(i);
        }
        return null;
    }

    public final BackStackRecord beginTransaction() {
        return new BackStackRecord(this);
    }

    public final java.util.List<Fragment> getFragments() {
        return new ArrayList<>(added);
    }

    public final int getBackStackEntryCount() {
        return backStack.size();
    }

    /** Pops the newest back stack entry, undoing its operations. */
    public final boolean popBackStackImmediate() {
        if (backStack.isEmpty()) return false;
        backStack.remove(backStack.size() - 1).undo();
        return true;
    }

    public final void popBackStack() {
        // Pops at once; AndroidX only enqueues the pop.
        popBackStackImmediate();
    }

    void addFragment(Fragment fragment, int containerId, String tag) {
        fragment.activity = activity;
        fragment.manager = this;
        fragment.mFragmentManager = this;
        fragment.tag = tag;
        fragment.containerId = containerId;
        added.add(fragment);
        fragment.onCreate(null);
        if (fragment instanceof DialogFragment && ((DialogFragment) fragment).showsDialog) {
            ((DialogFragment) fragment).createAndShowDialog();
        } else {
            // A missing container is waited for rather than rejected; AndroidX throws
            // IllegalArgumentException for a container id with no view.
            ViewGroup container = containerId != 0 ? (ViewGroup) activity.findViewById(containerId) : null;
            // Container inside a fragment view not placed yet (AndroidX commits later): placed with that view.
            if (container == null && containerId != 0) { waiting.add(fragment); return; }
            View view = fragment.onCreateView(LayoutInflater.from(activity), container, null);
            fragment.view = view;
            if (view != null) {
                if (container != null) container.addView(view);
                fragment.onViewCreated(view, null);
                placeWaiting(view);
            }
        }
        if (added.contains(fragment)) fragment.onStart();
        if (activity.resumed && added.contains(fragment)) {
            fragment.resumed = true;
            fragment.onResume();
        }
        if (fragment.hasOptionsMenu) activity.invalidateOptionsMenu();
    }

    /** Puts the views of the waiting fragments whose container is in the view just placed. */
    void placeWaiting(View placed) {
        for (Fragment w : new ArrayList<>(waiting)) {
            ViewGroup container = (ViewGroup) placed.findViewById(w.containerId);
            if (container == null) continue;
            waiting.remove(w);
            w.view = w.onCreateView(LayoutInflater.from(activity), container, null);
            if (w.view != null) {
                container.addView(w.view);
                w.onViewCreated(w.view, null);
            }
        }
    }

    void removeFragment(Fragment fragment) {
        if (!added.remove(fragment)) return;
        if (fragment.resumed) {
            fragment.resumed = false;
            fragment.onPause();
        }
        View view = fragment.view;
        if (view != null) {
            fragment.onDestroyView();
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        }
        fragment.view = null;
        // onDestroy runs even when a back-stack transaction removed it; AndroidX then stops at
        // onDestroyView and keeps the instance.
        fragment.onDestroy();
        if (fragment instanceof DialogFragment) {
            DialogFragment d = (DialogFragment) fragment;
            d.dismissed = true;
            if (d.dialog != null && d.dialog.isShowing()) d.dialog.dismiss();
        }
        fragment.manager = null;
    }

    void dispatchResume() {
        for (Fragment f : new ArrayList<>(added)) {
            if (!f.resumed && added.contains(f)) {
                f.resumed = true;
                f.onResume();
            }
        }
    }

    void dispatchPause() {
        for (Fragment f : new ArrayList<>(added)) {
            if (f.resumed) {
                f.resumed = false;
                f.onPause();
            }
        }
    }
}
