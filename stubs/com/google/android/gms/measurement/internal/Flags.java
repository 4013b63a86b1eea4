// Stand-in for a Google Play services measurement (Firebase Analytics) internal, which is not
// available to this build. Only the members the launcher's code calls are here.
package com.google.android.gms.measurement.internal;

/** A boolean measurement flag with a default value. */
public final class Flags {
    /** Whether session starts carry the elapsed realtime. */
    public static final Flags ELAPSED_FLAG = new Flags("measurement.session.elapsed_realtime", false);

    public final boolean defaultValue;

    /** The flag of that name, with its default value. */
    public Flags(String name, boolean defaultValue) {
        this.defaultValue = defaultValue;
    }

    /** The flag values of an app: no experiment sets any here, so each flag has its default. */
    public static final class Config {
        /** The flag's value; appId is the app the value is asked for (null for this app). */
        public boolean attach(String appId, Flags flag) {
            return flag.defaultValue;
        }
    }
}
