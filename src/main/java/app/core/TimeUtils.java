package app.core;

/**
 * Checks on elapsed time.
 */
public final class TimeUtils {
    private TimeUtils() {
    }

    /**
     * Whether less than {@code timeout} (a kotlin.time.Duration as a raw long) has passed since
     * {@code lastNanos} (elapsed realtime in nanoseconds; 0 never) at {@code nowMs} (elapsed
     * realtime in milliseconds), i.e. whether the last time is still within its timeout.
     */
    public static boolean isTimedOut(long lastNanos, long timeout, long nowMs) {
        return lastNanos != 0L && nowMs - lastNanos / 1_000_000L < Delays.toMillis(timeout);
    }

    /**
     * Whether {@code timeMillis} (epoch millis) is less than {@code windowMillis} away from now,
     * before or after.
     */
    /**
     * Whether {@code timeMillis} lies less than {@code window} (a Duration's raw long) before
     * {@code nowMillis}; never for a time of 0 (not yet happened).
     */
    public static boolean isWithin(long timeMillis, long window, long nowMillis) {
        return timeMillis != 0L && nowMillis - timeMillis < Delays.toMillis(window);
    }

    public static boolean isWithin(long timeMillis, long windowMillis) {
        return Math.abs(System.currentTimeMillis() - timeMillis) < windowMillis;
    }
}
