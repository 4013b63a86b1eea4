package app.core;

import android.animation.Animator;

/**
 * Animator lengths from kotlin.time.Duration values (carried in Java as their raw long).
 */
public final class AnimatorDurations {
    private AnimatorDurations() {
    }

    public static void setDuration(Animator animator, long duration) {
        animator.setDuration(millis(duration));
    }

    /** The duration in whole milliseconds (for Kotlin callers holding the raw long). */
    public static long millis(long duration) {
        return Delays.toMillis(duration);
    }
}
