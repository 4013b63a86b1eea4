package app.core;

import java.util.List;

/**
 * Hears of the insets animations of a view (as androidx's WindowInsetsAnimationCompat.Callback),
 * through an {@link InsetsAnimationCallback} on API 30 and up.
 */
public abstract class InsetsAnimationListener {
    /** The platform dispatch mode: 0 stops the dispatch at this view, 1 continues it. */
    public final int dispatchMode;

    protected InsetsAnimationListener(int dispatchMode) {
        this.dispatchMode = dispatchMode;
    }

    /** An animation is about to start; layout has not changed yet. */
    public abstract void onPrepare();

    /** The animation starts between the bounds; returns the bounds to pass on. */
    public abstract AnimationBounds onStart(InsetsAnimationWrapper animation, AnimationBounds bounds);

    /** A frame of the running animations; returns the insets to pass on. */
    public abstract WindowInsetsWrapper onProgress(WindowInsetsWrapper insets, List<InsetsAnimationWrapper> runningAnimations);

    /** The animation has ended. */
    public abstract void onEnd(InsetsAnimationWrapper animation);
}
