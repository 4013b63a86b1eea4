package app.core;

import android.view.View;

/** The second half of the crop view's fling pulse: the view grows back to its full size. */
public final class DelayedScaleRunnable implements Runnable {
    public final AnimationFactory2 state;
    public final View view;
    public final float amount;

    public DelayedScaleRunnable(AnimationFactory2 state, View view, float amount) {
        this.state = state;
        this.view = view;
        this.amount = amount;
    }

    @Override
    public void run() {
        // A stronger fling settles more slowly: 160 ms at amount 0, up to 320 ms at amount 1.
        view.animate().scaleX(1f).scaleY(1f).setDuration((long) (160 + 160 * amount)).start();
    }
}
