package app.core;

/**
 * One piece of scheduled work as WorkManager stores it (its WorkSpec); {@link #flags} holds the
 * constraints it waits for.
 */
public final class WorkManagerImpl2 {
    public final BackoffPolicy flags;

    public WorkManagerImpl2(BackoffPolicy flags) {
        this.flags = flags;
    }
}
