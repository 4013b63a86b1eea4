package app.core;

/** A screen state that remembers when it was created. */
public abstract class TimedScreenBase {
    /** Creation time, in milliseconds since the epoch. */
    public final long createdAtMillis;

    protected TimedScreenBase(long createdAtMillis) {
        this.createdAtMillis = createdAtMillis;
    }

    public abstract ScreenHost getHost();
}
