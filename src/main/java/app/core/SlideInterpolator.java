package app.core;

import android.view.animation.PathInterpolator;

/**
 * The ease in and out the scrollbar tutorial's hand slides along the letters with.
 */
public final class SlideInterpolator {
    public static final PathInterpolator INSTANCE = new PathInterpolator(0.65f, 0f, 0.35f, 1f);

    private SlideInterpolator() {
    }
}
