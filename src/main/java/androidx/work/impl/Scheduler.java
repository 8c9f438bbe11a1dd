package androidx.work.impl;

public interface Scheduler {
}
