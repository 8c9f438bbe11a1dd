// Stand-in for AndroidX Transition's TransitionSet (a fragment's enter transition), on the platform TransitionSet.
package androidx.transition;

public class TransitionSet extends android.transition.TransitionSet {
}
