package app.core;

/** A fling: its start velocity, the distance it covers and its duration in milliseconds. */
public final class FlingInfo {
    public final float initialVelocity;
    public final float distance;
    public final long duration;

    public FlingInfo(float initialVelocity, float distance, long duration) {
        this.initialVelocity = initialVelocity;
        this.distance = distance;
        this.duration = duration;
    }

    /** The velocity after the time in milliseconds; 0 for a fling of no duration. */
    public float velocity(long timeMillis) {
        if (duration <= 0L) {
            return 0f;
        }
        return FlingSpline.flingPosition(timeMillis / (float) duration).velocityCoefficient
                * Math.signum(initialVelocity) * distance / duration * 1000f;
    }
}
