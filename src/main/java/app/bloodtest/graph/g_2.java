package app.bloodtest.graph;

import android.content.Context;

/**
 * Tracker of the storage not low state, on the application context and the task executor it is given.
 */
public final class g_2 {
    public final Context appContext;
    public final h4.a_2 taskExecutor;

    public g_2(Context appContext, h4.a_2 taskExecutor) {
        this.appContext = appContext;
        this.taskExecutor = taskExecutor;
    }
}
