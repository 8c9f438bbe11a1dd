// Stand-in for WorkManager's BatteryChargingTracker: the application context and task executor it is given.
package androidx.work.impl.constraints.trackers;

import android.content.Context;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public final class BatteryChargingTracker {
    public final Context appContext;
    public final TaskExecutor taskExecutor;

    public BatteryChargingTracker(Context appContext, TaskExecutor taskExecutor) {
        this.appContext = appContext;
        this.taskExecutor = taskExecutor;
    }
}
