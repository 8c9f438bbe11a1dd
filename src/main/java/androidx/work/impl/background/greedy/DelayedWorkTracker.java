package androidx.work.impl.background.greedy;

import androidx.appcompat.app.MergedDrawerItemListener;
import androidx.work.Logger;
import androidx.work.impl.Scheduler;

import java.util.HashMap;

/**
 * Holds a scheduler, a runnable scheduler and a pending-work map that starts empty; no entries are added here.
 */
public final class DelayedWorkTracker {

    public static final String TAG = Logger.tagWithPrefix("DelayedWorkTracker");

    public final Scheduler scheduler;

    public final MergedDrawerItemListener runnableScheduler;

    public final HashMap pendingWork;

    public DelayedWorkTracker(Scheduler scheduler, MergedDrawerItemListener runnableScheduler) {
        this.scheduler = scheduler;
        this.runnableScheduler = runnableScheduler;
        this.pendingWork = new HashMap();
    }
}
