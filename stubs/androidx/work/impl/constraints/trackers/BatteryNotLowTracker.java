// Stand-in for WorkManager's BatteryNotLowTracker: the application context and task executor it is given.
package androidx.work.impl.constraints.trackers;

import android.content.Context;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public final class BatteryNotLowTracker {
    public final Context appContext;
    public final TaskExecutor taskExecutor;

    public BatteryNotLowTracker(Context appContext, TaskExecutor taskExecutor) {
        this.appContext = appContext;
        this.taskExecutor = taskExecutor;
    }
}
