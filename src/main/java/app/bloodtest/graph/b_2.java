package app.bloodtest.graph;

import android.content.Context;

/**
 * Tracker of the battery not low state, on the application context and the task executor it is given.
 */
public final class b_2 {
    public final Context appContext;
    public final h4.a_2 taskExecutor;

    public b_2(Context appContext, h4.a_2 taskExecutor) {
        this.appContext = appContext;
        this.taskExecutor = taskExecutor;
    }
}
