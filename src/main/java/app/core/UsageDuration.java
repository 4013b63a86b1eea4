package app.core;

/**
 * How long an app was in use, in milliseconds.
 */
public final class UsageDuration {
    public final long duration;

    public UsageDuration(long duration) {
        this.duration = duration;
    }

    /** The duration in milliseconds, as callers that keep durations raw read it. */
    public long getRaw() {
        return duration;
    }

    /** Two raw durations added up. */
    public static long plus(long first, long second) {
        return first + second;
    }
}
