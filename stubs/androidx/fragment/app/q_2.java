// Stand-in for AndroidX startup's StartupException (R8-merged name).
package androidx.fragment.app;

public final class q_2 extends RuntimeException {
    public q_2(Throwable cause) {
        super(cause);
    }
}
