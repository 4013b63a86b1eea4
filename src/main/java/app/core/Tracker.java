package app.core;

import android.os.SystemClock;

/**
 * Times a start: {@link #timing} holds when the trace began (elapsed realtime, read under
 * {@link #lock}); {@link #onStart} marks the trace started from that time.
 */
public class Tracker {
    public final Object lock = new Object();
    public final Timing timing = new Timing();
    /** The start time reported by onStart; -1 until then. */
    public long startedAt = -1L;

    /** When the traced start began. */
    public static final class Timing {
        public long startTime = SystemClock.elapsedRealtime();
    }

    /** Records that the traced start happened at startTime. */
    public void onStart(long startTime) {
        synchronized (lock) {
            startedAt = startTime;
        }
    }
}
