package app.core;

/**
 * A call that has started and not finished; cancelling stops it.
 */
public interface PendingCall {
    void cancel();
}
