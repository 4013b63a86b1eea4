/*
 * Gives short names to the androidx lifecycle states, listed from DESTROYED up to RESUMED.
 */
package app.core;

import androidx.lifecycle.Lifecycle;

/**
 * The stages of a host's lifecycle (androidx's Lifecycle.State), by name.
 */
public final class LifecycleStage {
    public static final Lifecycle.State DESTROYED = Lifecycle.State.DESTROYED;
    public static final Lifecycle.State INITIALIZED = Lifecycle.State.INITIALIZED;
    public static final Lifecycle.State CREATED = Lifecycle.State.CREATED;
    public static final Lifecycle.State STARTED = Lifecycle.State.STARTED;
    public static final Lifecycle.State RESUMED = Lifecycle.State.RESUMED;

    /**
     * Private so the class is never instantiated and serves only as a holder of constants.
     */
    private LifecycleStage() {
    }
}
