package app.core;

import android.view.ViewPropertyAnimator;

/**
 * A view animation that has been started and can be waited for ({@link CoroutineUtils#runSuspend}).
 */
public final class AnimatorHandle {
    public final ViewPropertyAnimator animator;

    public AnimatorHandle(ViewPropertyAnimator animator) {
        this.animator = animator;
    }
}
