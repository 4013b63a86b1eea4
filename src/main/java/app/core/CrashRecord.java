package app.core;

/** A recorded crash: when it happened, the exception, the thread's name and the settings then. */
public final class CrashRecord {
    public final long timeMillis;
    public final Throwable throwable;
    public final String threadName;
    public final CrashSettings settings;

    public CrashRecord(long timeMillis, Throwable throwable, String threadName, CrashSettings settings) {
        this.timeMillis = timeMillis;
        this.throwable = throwable;
        this.threadName = threadName;
        this.settings = settings;
    }
}
