package app.work;

public interface Scheduler {
}
