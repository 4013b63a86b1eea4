// Stand-in for a Google Play services measurement (Firebase Analytics) internal, which is not
// available to this build. Only the members the launcher's code calls are here.
package com.google.android.gms.measurement.internal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** A boolean measurement flag with a default value. */
public final class Flags {
    /** Whether session starts carry the elapsed realtime. */
    public static final Flags ELAPSED_FLAG = new Flags("measurement.session.elapsed_realtime", false);

    public final String name;
    public final boolean defaultValue;

    public Flags(String name, boolean defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    /** Flag values set for an app, falling back to each flag's default. */
    public static final class Config {
        private final Map<String, Boolean> values = new ConcurrentHashMap<>();

        public void set(Flags flag, boolean value) {
            values.put(flag.name, value);
        }

        /** The flag's value; appId is the app the value is asked for (null for this app). */
        public boolean attach(String appId, Flags flag) {
            Boolean value = values.get(flag.name);
            return value != null ? value : flag.defaultValue;
        }
    }
}
