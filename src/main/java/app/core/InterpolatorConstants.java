package app.core;

import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

/**
 * The launcher's animation curves (Material motion): views coming in decelerate, views going out
 * accelerate, and moves within the screen ease in and out.
 */
public final class InterpolatorConstants {
    /** Standard easing, for moves within the screen. */
    public static final Interpolator EASE = new PathInterpolator(0.4f, 0.0f, 0.2f, 1.0f);
    /** Deceleration, for views entering the screen. */
    public static final Interpolator ENTER = new PathInterpolator(0.0f, 0.0f, 0.2f, 1.0f);
    /** Acceleration, for views leaving the screen. */
    public static final Interpolator EXIT = new PathInterpolator(0.4f, 0.0f, 1.0f, 1.0f);
    /** For fading views in (linear out, slow in). */
    public static final Interpolator FADE_IN = new PathInterpolator(0.0f, 0.0f, 0.2f, 1.0f);
    /** For fading views out (fast out, linear in). */
    public static final Interpolator FADE_OUT = new PathInterpolator(0.4f, 0.0f, 1.0f, 1.0f);

    private InterpolatorConstants() {
    }
}
