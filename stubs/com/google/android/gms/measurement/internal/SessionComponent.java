// Stand-in for a Google Play services measurement (Firebase Analytics) internal, which is not
// available to this build. Only the members the launcher's code calls are here.
package com.google.android.gms.measurement.internal;

/** Component of the measurement service that owns the session manager (in target). */
public final class SessionComponent {
    public final Object target;
    private boolean initialized;
    private boolean shutDown;

    public SessionComponent(SessionManager target) {
        this.target = target;
    }

    public void initialize() {
        initialized = true;
    }

    public void shutDown() {
        shutDown = true;
    }

    /** Throws IllegalStateException until initialize() was called. */
    public void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    /** Throws IllegalStateException once the component was shut down. */
    public void ensureActive() {
        if (shutDown) {
            throw new IllegalStateException("Component shut down");
        }
    }
}
