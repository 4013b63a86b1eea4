package app.core;

/**
 * Runs the launcher's update checks (see {@link EnabledCheckContinuation}).
 */
public interface TaskRunner2 {
}
