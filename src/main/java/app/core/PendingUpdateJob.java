package app.core;

/** The job that waits for the result of an update; cancelled once the result is in. */
public final class PendingUpdateJob extends JobHolder {
}
