// Stand-in for AndroidX Core's CancellationSignal: only its OnCancelListener, which DataHelper implements.
package androidx.core.os;

public final class CancellationSignal {
    public interface OnCancelListener {
        void onCancel();
    }
}
