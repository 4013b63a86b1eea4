package app.core;

/**
 * Records that an I/O operation on a stream has failed.
 */
public final class IoErrorTracker {
    /** Set once a failure has been seen; never cleared. */
    public volatile boolean failed;
}
