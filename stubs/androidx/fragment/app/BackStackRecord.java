// Stand-in for AndroidX BackStackRecord (a fragment transaction): add / replace / remove operations, committed at once
// by the FragmentManager stand-in; addToBackStack() puts it on the back stack so that a pop undoes it.
package androidx.fragment.app;

import java.util.ArrayList;

public class BackStackRecord {

    public static final int TRANSIT_FRAGMENT_OPEN = 4097;

    public int mTransition;

    final FragmentManager manager;
    final ArrayList<Object[]> ops = new ArrayList<>();
    final ArrayList<Fragment> removedByReplace = new ArrayList<>();
    boolean addToBackStack;

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    /** op 1 = add, 2 = replace, 3 = remove. */
    public final void doAddOp(int containerId, Fragment fragment, String tag, int op) {
        ops.add(new Object[]{op, containerId, fragment, tag});
    }

    public final BackStackRecord add(int containerId, Fragment fragment, String tag) {
        doAddOp(containerId, fragment, tag, 1);
        return this;
    }

    public final BackStackRecord replace(int containerId, Fragment fragment, String tag) {
        doAddOp(containerId, fragment, tag, 2);
        return this;
    }

    public final BackStackRecord remove(Fragment fragment) {
        doAddOp(0, fragment, null, 3);
        return this;
    }

    public final BackStackRecord addToBackStack() {
        addToBackStack = true;
        return this;
    }

    /**
     * The name is dropped.
     */
    public final BackStackRecord addToBackStack(String name) {
        return addToBackStack();
    }

    /**
     * Runs every operation at once, unlike AndroidX, which schedules the commit; allowStateLoss is
     * ignored, and a second commit is not rejected.
     */
    public final int commitInternal(boolean allowStateLoss) {
        for (Object[] op : ops) {
            int kind = (Integer) op[0];
            int containerId = (Integer) op[1];
            Fragment fragment = (Fragment) op[2];
            if (kind == 2) {
                for (Fragment old : new ArrayList<>(manager.added)) {
                    if (old.containerId == containerId && containerId != 0) {
                        removedByReplace.add(old);
                        manager.removeFragment(old);
                    }
                }
            }
            if (kind == 3) {
                manager.removeFragment(fragment);
            } else {
                manager.addFragment(fragment, containerId, (String) op[3]);
            }
        }
        if (addToBackStack) manager.backStack.add(this);
        // Always 0; AndroidX returns the back stack entry's id, or a negative number without
        // addToBackStack.
        return 0;
    }

    public final int commit() {
        return commitInternal(false);
    }

    public final int commitAllowingStateLoss() {
        return commitInternal(true);
    }

    void undo() {
        for (int i = ops.size() - 1; i >= 0; i--) {
            Object[] op = ops.get(i);
            if ((Integer) op[0] != 3) manager.removeFragment((Fragment) op[2]);
        }
        for (Fragment old : removedByReplace) manager.addFragment(old, old.containerId, old.tag);
    }
}
