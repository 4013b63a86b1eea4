package app.core;

/**
 * Works out how far and how long a fling goes, as Android's OverScroller does: from the scroll
 * friction and the deceleration of gravity at the screen's density.
 */
public final class FlingEstimator {
    private static final float INFLECTION = 0.35f;

    public final float friction;
    public final float physicalCoefficient;

    /** density is the screen's density factor (1 at 160 dpi). */
    public FlingEstimator(float friction, float density) {
        this.friction = friction;
        // gravity (9.80665 m/s^2) in inches, at 160 dpi times the density, with a 0.84 fudge factor
        this.physicalCoefficient = 9.80665f * 39.37f * density * 160f * 0.84f;
    }

    /** The log of the spline deceleration of a fling at the velocity. */
    public double splineDeceleration(float velocity) {
        return Math.log(INFLECTION * Math.abs(velocity) / (friction * physicalCoefficient));
    }

    public FlingInfo flingInfo(float velocity) {
        double deceleration = splineDeceleration(velocity);
        double rateMinusOne = FlingDeceleration.RATE - 1.0;
        float distance = (float) (friction * physicalCoefficient * Math.exp(FlingDeceleration.RATE / rateMinusOne * deceleration));
        long duration = (long) (1000.0 * Math.exp(deceleration / rateMinusOne));
        return new FlingInfo(velocity, distance, duration);
    }
}
