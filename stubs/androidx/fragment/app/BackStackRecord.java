// Stand-in for AndroidX BackStackRecord (a fragment transaction): add / replace / remove operations, committed at once
// by the FragmentManager stand-in; c() puts it on the back stack so that a pop undoes it.
package androidx.fragment.app;

import java.util.ArrayList;

public class BackStackRecord {

    /** Transition (4097 = TRANSIT_FRAGMENT_OPEN). */
    public int f;

    final FragmentManager manager;
    final ArrayList<Object[]> ops = new ArrayList<>();
    final ArrayList<s_2> removedByReplace = new ArrayList<>();
    boolean addToBackStack;

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    /** doAddOp: op 1 = add, 2 = replace, 3 = remove. */
    public final void f(int containerId, s_2 fragment, String tag, int op) {
        ops.add(new Object[]{op, containerId, fragment, tag});
    }

    public final void doAddOp(int containerId, s_2 fragment, String tag, int op) {
        f(containerId, fragment, tag, op);
    }

    public final BackStackRecord add(int containerId, s_2 fragment, String tag) {
        f(containerId, fragment, tag, 1);
        return this;
    }

    /** replace */
    public final BackStackRecord j(int containerId, s_2 fragment, String tag) {
        f(containerId, fragment, tag, 2);
        return this;
    }

    public final BackStackRecord replace(int containerId, s_2 fragment, String tag) {
        return j(containerId, fragment, tag);
    }

    public final BackStackRecord remove(s_2 fragment) {
        f(0, fragment, null, 3);
        return this;
    }

    /** addToBackStack */
    public final BackStackRecord c() {
        addToBackStack = true;
        return this;
    }

    public final BackStackRecord addToBackStack(String name) {
        return c();
    }

    /** commit */
    public final int e(boolean allowStateLoss) {
        for (Object[] op : ops) {
            int kind = (Integer) op[0];
            int containerId = (Integer) op[1];
            s_2 fragment = (s_2) op[2];
            if (kind == 2) {
                for (s_2 old : new ArrayList<>(manager.added)) {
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
        return 0;
    }

    public final int commit() {
        return e(false);
    }

    public final int commitAllowingStateLoss() {
        return e(true);
    }

    void undo() {
        for (int i = ops.size() - 1; i >= 0; i--) {
            Object[] op = ops.get(i);
            if ((Integer) op[0] != 3) manager.removeFragment((s_2) op[2]);
        }
        for (s_2 old : removedByReplace) manager.addFragment(old, old.containerId, old.tag);
    }
}
