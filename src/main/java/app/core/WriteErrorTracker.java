package app.core;

/**
 * Records that a write has failed, so the written data is not trusted.
 */
public final class WriteErrorTracker {
    /** Set once a failure has been seen; never cleared. */
    public volatile boolean failed;
}
