// Stand-in for a Google Play services measurement (Firebase Analytics) internal, which is not
// available to this build. Only the members the launcher's code calls are here.
package com.google.android.gms.measurement.internal;

import android.os.SystemClock;

/** Session bookkeeping of the measurement service: state, logging and the event sink. */
public final class SessionManager {
    public final SessionState state;
    public final MeasurementLogger logger;
    public final EventLogger events;
    public final Flags.Config experiments;
    private final SessionTimer timer = new SessionTimer();
    private final boolean enabled;

    public SessionManager(SessionState state, MeasurementLogger logger, EventLogger events, Flags.Config experiments,
            boolean enabled) {
        this.state = state;
        this.logger = logger;
        this.events = events;
        this.experiments = experiments;
        this.enabled = enabled;
    }

    /** Whether measurement collection is enabled. */
    public boolean isEnabled() {
        return enabled;
    }

    public SessionTimer getTimer() {
        return timer;
    }

    public static void requireState(SessionState state) {
        requireCreated(state);
    }

    public static void requireLogger(MeasurementLogger logger) {
        requireCreated(logger);
    }

    public static void requireEvents(EventLogger events) {
        requireCreated(events);
    }

    private static void requireCreated(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /** Remembers when a session boundary was last seen. */
    public static final class SessionTimer {
        public long lastTick;

        public void tick() {
            lastTick = SystemClock.elapsedRealtime();
        }
    }
}
