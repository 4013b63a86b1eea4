package app.core;

import androidx.lifecycle.Lifecycle;

/**
 * Lifecycle states as the launcher's code names them (AndroidX Lifecycle.State).
 */
public final class LifecycleState {
    private LifecycleState() {
    }

    public static final Lifecycle.State RESUMED = Lifecycle.State.RESUMED;

    public static final Lifecycle.State STARTED = Lifecycle.State.STARTED;
}
