package app.core;

/**
 * Schedules the release of a wake lock: the {@link WakeLockController} holding it.
 */
public final class ReleaseScheduler {
    public final Object controller;

    public ReleaseScheduler(WakeLockController controller) {
        this.controller = controller;
    }
}
