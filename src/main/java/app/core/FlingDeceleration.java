package app.core;

/** The deceleration rate of Android's fling spline: ln(0.78) / ln(0.9). */
public final class FlingDeceleration {
    public static final double RATE = Math.log(0.78) / Math.log(0.9);

    private FlingDeceleration() {
    }
}
