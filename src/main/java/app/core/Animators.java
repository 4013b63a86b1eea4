package app.core;

import android.animation.ValueAnimator;

/**
 * Animator helpers taking kotlin.time durations (their raw long in Java).
 */
public final class Animators {
    private Animators() {
    }

    /** Sets animator's length to duration. */
    public static void setDuration(ValueAnimator animator, long duration) {
        animator.setDuration(Delays.toMillis(duration));
    }
}
