// Stand-in for AndroidX FragmentManager under its R8-shortened name; the activity's manager is of this type.
package androidx.fragment.app;

public class l0_2 extends k0_2 {

    l0_2(FragmentActivity activity) {
        super(activity);
    }
}
