package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Mode 0: when the tutorial's letter sweep ends (and wasn't cut short by a press), the hand
 * appears and its loop starts.
 */
public final class ScrollbarTutorialListener extends AnimatorListenerAdapter {
    public final int mode;
    public final ScrollbarTutorial tutorial;

    public ScrollbarTutorialListener(int mode, ScrollbarTutorial tutorial) {
        this.mode = mode;
        this.tutorial = tutorial;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (tutorial.isFinished) return;
        tutorial.isVisible = true;
        tutorial.pulseAnimator.start();
    }
}
