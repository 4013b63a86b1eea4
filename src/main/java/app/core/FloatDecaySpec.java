package app.core;

/**
 * The decay of a fling of one float, the way Android's scrollers slow down (Compose's spline-based
 * float decay): the fling calculator gives its distance and duration.
 */
public final class FloatDecaySpec {
    public final FlingEstimator flingCalculator;

    public FloatDecaySpec(FlingEstimator flingCalculator) {
        this.flingCalculator = flingCalculator;
    }

    /** The velocity at the play time (nanoseconds) of a fling started at the velocity. */
    public float getVelocity(long playTimeNanos, float initialValue, float initialVelocity) {
        return flingCalculator.flingInfo(initialVelocity).velocity(playTimeNanos / 1000000L);
    }
}
