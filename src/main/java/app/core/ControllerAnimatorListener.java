package app.core;

import android.animation.ValueAnimator;

/**
 * Frames of the fast scrollbar's animators. Mode 0 (press) fades the scrollbar in or out. Mode 1
 * (drag) moves between rest (0) and following the finger (1): the track's smoothing factor and
 * the letters' sideways push grow with it.
 */
public final class ControllerAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final FastScrollController controller;
    public final ValueAnimator animator;
    public final int mode;

    public ControllerAnimatorListener(FastScrollController controller, ValueAnimator animator, int mode) {
        this.controller = controller;
        this.animator = animator;
        this.mode = mode;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animator.getAnimatedValue();
        FastScrollController c = controller;
        if (mode == 0) {
            c.shownFraction = value;
        } else {
            c.smoothFactor = value;
            c.updateOffsetFromFraction(value);
            c.advanceHandle();
            if (c.isDragging) {
                c.updateHandleLayout();
            }
        }
        c.invalidateScrollbar();
    }
}
