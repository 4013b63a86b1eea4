package app.core;

/** The background worker crash reporting runs its steps on: its executor. */
public final class CrashWorker {
    public final Object executor;

    public CrashWorker(Object executor) {
        this.executor = executor;
    }
}
