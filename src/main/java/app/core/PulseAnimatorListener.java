package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Mode 1: each round of the tutorial hand's loop starts afresh (no earlier frame, no section
 * entered, not pressed); when the loop is cancelled the hand goes away.
 */
public final class PulseAnimatorListener extends AnimatorListenerAdapter {
    public final int mode;
    public final ScrollbarTutorial tutorial;

    public PulseAnimatorListener(int mode, ScrollbarTutorial tutorial) {
        this.mode = mode;
        this.tutorial = tutorial;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        tutorial.targetProgress = -1.0f;
        tutorial.previousIndex = -1;
        tutorial.isPressed = false;
        tutorial.isStarted = false;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        tutorial.isVisible = false;
        tutorial.owner.invalidateScrollbar();
    }
}
