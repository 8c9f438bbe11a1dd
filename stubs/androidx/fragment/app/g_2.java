// Stand-in for AndroidX fragment's special-effect info: c() completes the effect once.
package androidx.fragment.app;

public class g_2 {
    public final Runnable a;
    public boolean b;

    public g_2(Runnable onComplete) {
        this.a = onComplete;
    }

    public void c() {
        if (!b) {
            b = true;
            a.run();
        }
    }
}
