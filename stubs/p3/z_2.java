// Stand-in for AndroidX TransitionSet under its R8-shortened name; the one implementation is transition.ContentConfig.
package p3;

public class z_2 extends transition.ContentConfig {
}
