package app.core;

/**
 * Velocity tracker for one axis. Keeps the last 20 positions and fits a straight line to those
 * within 100 ms of the newest one; the slope is the velocity in units per second.
 */
public final class AxisTracker {
    private static final int HISTORY_SIZE = 20;
    private static final long HORIZON_MILLIS = 100L;

    private final long[] times = new long[HISTORY_SIZE];
    private final float[] positions = new float[HISTORY_SIZE];
    private int count;
    private int newest = -1;

    public void addDataPoint(long timeMillis, float position) {
        newest = (newest + 1) % HISTORY_SIZE;
        times[newest] = timeMillis;
        positions[newest] = position;
        if (count < HISTORY_SIZE) {
            count++;
        }
    }

    /**
     * Returns the velocity in units per second, clamped to [-maximumVelocity, maximumVelocity].
     * Fewer than two samples within the horizon give 0.
     */
    public float scale(float maximumVelocity) {
        if (count < 2) {
            return 0f;
        }
        long newestTime = times[newest];
        double sumT = 0, sumP = 0, sumTT = 0, sumTP = 0;
        int n = 0;
        for (int i = 0; i < count; i++) {
            int index = (newest - i + HISTORY_SIZE) % HISTORY_SIZE;
            long age = newestTime - times[index];
            if (age > HORIZON_MILLIS) {
                break;
            }
            // Time in seconds before the newest sample, so the slope is per second.
            double t = -age / 1000.0;
            double p = positions[index];
            sumT += t;
            sumP += p;
            sumTT += t * t;
            sumTP += t * p;
            n++;
        }
        double denominator = n * sumTT - sumT * sumT;
        if (n < 2 || denominator == 0) {
            return 0f;
        }
        float velocity = (float) ((n * sumTP - sumT * sumP) / denominator);
        return Math.max(-maximumVelocity, Math.min(maximumVelocity, velocity));
    }
}
