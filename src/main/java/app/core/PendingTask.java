package app.core;

/**
 * A task that has been started and may still be running.
 */
public interface PendingTask {
}
