// Stand-in for WorkManager's TaskExecutor (type only).
package h4;

public interface a_2 {
}
