// Stand-in for AndroidX FragmentManager (FragmentManagerImpl) under its R8-shortened name k0_2: the type of a
// fragment's field C (its manager); the activity's manager l0_2 is one.
package androidx.fragment.app;

public class k0_2 extends FragmentManager {

    k0_2(FragmentActivity activity) {
        super(activity);
    }
}
