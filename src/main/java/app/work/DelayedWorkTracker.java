package app.work;

import androidx.appcompat.app.MergedDrawerItemListener;

import java.util.HashMap;

import app.logging.Logger;

/**
 * Holds a scheduler, a clock and a pending-work map that starts empty; no entries are added here.
 */
public final class DelayedWorkTracker {

    public static final String TAG = Logger.createTag("DelayedWorkTracker");

    public final Scheduler scheduler;

    public final MergedDrawerItemListener clock;

    public final HashMap pendingWork;

    public DelayedWorkTracker(Scheduler scheduler, MergedDrawerItemListener clock) {
        this.scheduler = scheduler;
        this.clock = clock;
        this.pendingWork = new HashMap();
    }
}
