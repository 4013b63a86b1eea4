package app.core;

/** Whether a wait is bounded, and how long it may last (0: no limit). */
public interface TimeoutPolicy {
    boolean isEnabled();

    long getTimeoutMillis();
}
