/*
 * Starts its own thread on construction, and that thread waits up to timeoutMs for doneLatch to be
 * counted down. If the wait runs out or is interrupted while the owner is still reachable, it
 * calls the owner's forceStop and sets timedOut. Callers count down doneLatch to signal that the
 * work ended in time.
 */
package adid;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * 所有者を監視し、タイムアウトしたら forceStop する
 */
public final class TimeoutWatcher extends Thread {

    /**
     * Held weakly so the watcher does not keep the owner alive; a collected owner is simply
     * skipped.
     */
    public final WeakReference<AdIdInfo> ownerRef;
    public final long timeoutMs;
    public final CountDownLatch doneLatch;
    public boolean timedOut ;

    public TimeoutWatcher(final AdIdInfo owner, final long timeoutMs) {
        this.ownerRef = new WeakReference<AdIdInfo>(owner);
        this.timeoutMs = timeoutMs;
        this.doneLatch = new CountDownLatch(1);
        this.timedOut = false;
        // start() comes last so every field is assigned before run reads it.
        start();
    }

    @Override
    public final void run() {
        try {
            // Returns false only when the time runs out with the count still at one; a timeoutMs
            // of zero or less returns at once.
            boolean finished = doneLatch.await(timeoutMs, TimeUnit.MILLISECONDS);
            if (!finished) {
                final AdIdInfo owner = ownerRef.get();
                if (owner != null) {
                    // 弱参照が生きている場合のみ強制停止
                    owner.forceStop();
                    timedOut = true;
                }
            }
        } catch (InterruptedException e) {
            // 割り込まれた場合も強制停止
            final AdIdInfo owner = ownerRef.get();
            if (owner != null) {
                owner.forceStop();
                timedOut = true;
            }
        }
    }
}
