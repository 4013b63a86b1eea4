// Stand-in for a Google Play services measurement (Firebase Analytics) internal, which is not
// available to this build. Only the members the launcher's code calls are here.
package com.google.android.gms.measurement.internal;

import android.util.Log;

/** Log of the measurement service; log writes at info level. */
public final class MeasurementLogger {
    public final Level log = new Level(Log.INFO);

    /** Writes messages at one log level under the "FA" tag. */
    public static final class Level {
        public final int priority;

        public Level(int priority) {
            this.priority = priority;
        }

        public void info(String message) {
            Log.println(priority, "FA", message);
        }

        public void infoValue(String message, Object value) {
            Log.println(priority, "FA", message + ", " + value);
        }
    }
}
