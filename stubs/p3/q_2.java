// Stand-in for AndroidX Slide under its R8-shortened name; the one implementation is transition.DialogSize.
package p3;

public class q_2 extends transition.DialogSize {

    public q_2(int slideEdge) {
        super(slideEdge);
    }
}
