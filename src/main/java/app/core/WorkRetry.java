package app.core;

/**
 * Retry limits of the launcher's background work: at most {@link #maxRetries} retries, with the
 * delay doubling up to 2^{@link #maxDelayPower} times the first. Static, so they hold for all work.
 */
public final class WorkRetry {
    public static volatile int maxRetries = 3;
    public static volatile int maxDelayPower = 6;

    private WorkRetry() {
    }
}
