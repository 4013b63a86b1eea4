package app.core;

import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

/** Easing curves of the launcher's animations. */
public final class EaseInterpolator {
    /** Standard decelerating curve for views fading in. */
    public static final Interpolator fadeIn = new PathInterpolator(0f, 0f, 0.2f, 1f);

    /** The launcher's standard ease (the first-start hand-off's fades). */
    public static final Interpolator ease = InterpolatorConstants.EASE;

    /** The standard ease, for views that turn or move in place (the help list's expand arrow). */
    public static final Interpolator instance = ease;

    private EaseInterpolator() {
    }
}
