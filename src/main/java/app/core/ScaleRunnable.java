package app.core;

import android.view.View;

/**
 * The first half of the crop view's fling pulse: the view shrinks by up to 4 % in proportion to
 * the fling's strength ({@code amount}, 0 to 1). {@link DelayedScaleRunnable} restores it.
 */
public final class ScaleRunnable implements Runnable {
    /** The largest shrink, at amount 1. */
    public static final float MAX_SHRINK = 0.04f;

    public final AnimationFactory2 state;
    public final View view;
    public final float amount;

    public ScaleRunnable(AnimationFactory2 state, View view, float amount) {
        this.state = state;
        this.view = view;
        this.amount = amount;
    }

    @Override
    public void run() {
        float scale = 1f - MAX_SHRINK * amount;
        view.animate().scaleX(scale).scaleY(scale).setDuration(160).start();
    }
}
