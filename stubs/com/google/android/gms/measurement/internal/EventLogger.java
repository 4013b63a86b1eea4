// Stand-in for a Google Play services measurement (Firebase Analytics) internal, which is not
// available to this build. Only the members the launcher's code calls are here.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;
import android.util.Log;

/**
 * Event sink of the measurement service. With no measurement service here, events and user
 * properties are written to the log only.
 */
public final class EventLogger {
    /** Sets user property name (from origin) to value at timestamp. */
    public void logEvent(long timestamp, Object value, String origin, String name) {
        Log.v("FA", "Setting user property (" + origin + "): " + name + " = " + value + " at " + timestamp);
    }

    /** Logs event name (from origin) with params at timestamp and elapsed realtime. */
    public void logTimedEvent(long timestamp, long elapsedRealtime, Bundle params, String origin, String name) {
        Log.v("FA", "Logging event (" + origin + "): " + name + " " + params + " at " + timestamp + "/" + elapsedRealtime);
    }
}
