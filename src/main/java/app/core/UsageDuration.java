package app.core;

/**
 * How long an app was in use, in milliseconds.
 */
public final class UsageDuration {
    public final long duration;

    public UsageDuration(long duration) {
        this.duration = duration;
    }
}
