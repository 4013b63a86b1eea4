package app.core;

/**
 * Something with a {@link HostLifecycle} (an activity or fragment hosting UI).
 */
public interface LifecycleHost {
    HostLifecycle getLifecycle();
}
