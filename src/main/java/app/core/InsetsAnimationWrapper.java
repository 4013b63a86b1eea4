package app.core;

import android.view.animation.Interpolator;

/**
 * One running insets animation as an {@link InsetsAnimationListener} sees it (as androidx's
 * WindowInsetsAnimationCompat). On API 30 and up, state is the platform animation it follows.
 */
public final class InsetsAnimationWrapper {
    public final int typeMask;
    public final Interpolator interpolator;
    public final long durationMillis;
    public PlatformInsetsAnimation state;

    public InsetsAnimationWrapper(int typeMask, Interpolator interpolator, long durationMillis) {
        this.typeMask = typeMask;
        this.interpolator = interpolator;
        this.durationMillis = durationMillis;
    }
}
