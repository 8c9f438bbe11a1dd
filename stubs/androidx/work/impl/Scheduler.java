// Stand-in for WorkManager's Scheduler (type only).
package androidx.work.impl;

public interface Scheduler {
}
