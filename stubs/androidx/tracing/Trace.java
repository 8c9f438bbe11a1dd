// Stand-in for AndroidX Tracing's Trace, on the platform's.
package androidx.tracing;

public final class Trace {
    public static boolean isEnabled() {
        return android.os.Trace.isEnabled();
    }

    public static void beginSection(String label) {
        android.os.Trace.beginSection(label);
    }

    public static void endSection() {
        android.os.Trace.endSection();
    }
}
