/*
 * Follows the animation that moves one list row back to zero translation and keeps its
 * ItemAnimator informed: the start reports the move as begun, a cancel zeroes only the axes that
 * moved, and the end detaches this listener, reports the move as finished, drops the row from the
 * running moves and lets the animator report that everything is done.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

/** Follows the move of a row back to zero translation; at its end the row is reported done. */
public final class ItemMoveListener extends AnimatorListenerAdapter {
    public final ItemAnimator animator;
    public final ItemHolder holder;
    public final int deltaX;
    public final View view;
    public final int deltaY;
    public final ViewPropertyAnimator viewAnimator;

    public ItemMoveListener(ItemAnimator animator, ItemHolder holder, int deltaX, View view, int deltaY,
            ViewPropertyAnimator viewAnimator) {
        this.animator = animator;
        this.holder = holder;
        this.deltaX = deltaX;
        this.view = view;
        this.deltaY = deltaY;
        this.viewAnimator = viewAnimator;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        this.animator.dispatchMoveStarting(this.holder);
    }

    /**
     * Only the axes that moved are reset; for example, deltaX 12 with deltaY 0 leaves the Y
     * translation alone.
     */
    @Override
    public void onAnimationCancel(Animator animation) {
        // A cancelled move still puts the row where it belongs.
        if (this.deltaX != 0) {
            this.view.setTranslationX(0f);
        }
        if (this.deltaY != 0) {
            this.view.setTranslationY(0f);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The view's property animator is reused for later animations, so it is detached first and
        // cannot call back into this finished move.
        this.viewAnimator.setListener(null);
        this.animator.dispatchMoveFinished(this.holder);
        // The row leaves moveAnimations before dispatchFinishedWhenDone runs, so that check no
        // longer counts this move as running.
        this.animator.moveAnimations.remove(this.holder);
        this.animator.dispatchFinishedWhenDone();
    }
}
