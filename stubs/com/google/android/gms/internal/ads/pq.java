// Stand-in for the Mobile Ads SDK's executors; here both run the task on the calling thread.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class pq {
    public static final Executor a = Runnable::run;
    public static final Executor b = Runnable::run;
}
