package app.core;

/**
 * A job that can be cancelled before it runs again: the one that waits for the result of an update
 * (cancelled once the result is in), or a launched one ({@link LaunchedJob}).
 */
public class PendingUpdateJob extends JobHolder {
}
