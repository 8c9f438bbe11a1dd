// Stand-in for AndroidX tracing's Trace.isEnabled (D).
package i8;

public final class f_2 {
    public static boolean D() {
        return android.os.Trace.isEnabled();
    }
}
