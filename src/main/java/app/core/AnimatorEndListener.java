package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Runs when an animator ends. Mode 9: the fast scrollbar's drag animator; once it has run back
 * after a drag, the letters lie flat and the track is at rest.
 */
public final class AnimatorEndListener extends AnimatorListenerAdapter {
    public final int mode;
    public final Object target;

    public AnimatorEndListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (mode == 9) {
            FastScrollController c = (FastScrollController) target;
            if (c.isDragging) return;
            c.horizontalOffset = 0f;
            c.overscrollScale = 0f;
            c.currentTop = c.restTop;
            c.updateTrackPosition();
            c.invalidateScrollbar();
        }
    }
}
