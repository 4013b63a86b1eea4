// Stand-in for a Google Play services measurement (Firebase Analytics) internal, which is not
// available to this build. Only the members the launcher's code calls are here.
package com.google.android.gms.measurement.internal;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/** Stored session values: last activity, session start, a pending-start flag and the referrer. */
public final class SessionState {
    public final AtomicBoolean started = new AtomicBoolean();
    public final AtomicLong lastActive = new AtomicLong();
    public final AtomicLong sessionStart = new AtomicLong();
    public final StringValue referrer = new StringValue();
    public final long timeoutMillis;

    public SessionState(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    /** Whether more than the timeout has passed between the last activity and now. */
    public boolean isSessionExpired(long now) {
        return now - lastActive.get() > timeoutMillis;
    }

    /** A stored string value. */
    public static final class StringValue {
        private volatile String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
