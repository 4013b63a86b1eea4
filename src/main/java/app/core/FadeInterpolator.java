package app.core;

import android.view.animation.PathInterpolator;

/**
 * The standard ease (fast out, slow in) the scrollbar tutorial fades and scales with.
 */
public final class FadeInterpolator {
    public static final PathInterpolator INSTANCE = new PathInterpolator(0.4f, 0f, 0.2f, 1f);
    /** The same curve, as the onboarding hand-off names it. */
    public static final PathInterpolator fade = INSTANCE;

    /** The same ease, as the settings screens read it. */
    public static final PathInterpolator interpolator = INSTANCE;

    private FadeInterpolator() {
    }
}
