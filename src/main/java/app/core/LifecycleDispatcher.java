package app.core;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

/**
 * Moves a lifecycle registry on by the events it is given.
 */
public final class LifecycleDispatcher {
    public final LifecycleRegistry registry;

    public LifecycleDispatcher(LifecycleRegistry registry) {
        this.registry = registry;
    }

    public void onEvent(Lifecycle.Event event) {
        registry.handleLifecycleEvent(event);
    }
}
