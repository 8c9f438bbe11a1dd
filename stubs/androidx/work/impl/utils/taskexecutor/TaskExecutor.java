// Stand-in for WorkManager's TaskExecutor (type only).
package androidx.work.impl.utils.taskexecutor;

public interface TaskExecutor {
}
