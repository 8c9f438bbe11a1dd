// Stand-in for an AndroidX fragment animation-end callback (h = the animation ended).
package e2;

public interface a_2 {
    void h();
}
