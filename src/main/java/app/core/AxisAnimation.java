package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;

import dralalio.launcher.theming.editor.WallpaperCropView;

/**
 * Brings one axis of the crop view's offset back inside its limits after the user lets go.
 * {@code enabled} is true while it runs; when it ends, {@code endAction} is asked (it ends the
 * interaction once the other axis is at rest too).
 */
public final class AxisAnimation {
    public final WallpaperCropView view;
    public final ScrollAxisMode axis;
    public ValueProducer endAction;
    public boolean enabled;
    private ValueAnimator animator;

    public AxisAnimation(WallpaperCropView view, ScrollAxisMode axis) {
        this.view = view;
        this.axis = axis;
    }

    /** Moves the axis from {@code from} to {@code to}, redrawing on each frame. */
    public void animateTo(float from, float to) {
        cancel();
        ValueAnimator anim = ValueAnimator.ofFloat(from, to);
        anim.setDuration(250);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.addUpdateListener(a -> {
            axis.set(view.offset, (Float) a.getAnimatedValue());
            view.updateBitmapMatrix(true);
        });
        anim.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                enabled = false;
                if (!cancelled && endAction != null) {
                    endAction.get();
                }
            }
        });
        animator = anim;
        enabled = true;
        anim.start();
    }

    /** Stops the animation where it is; the end action is not asked. */
    public void cancel() {
        ValueAnimator anim = animator;
        animator = null;
        if (anim != null) {
            anim.cancel();
        }
        enabled = false;
    }
}
