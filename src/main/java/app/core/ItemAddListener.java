package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

/** Follows the fade-in of an added row; at its end the row is reported done. */
public final class ItemAddListener extends AnimatorListenerAdapter {
    public final ItemAnimator animator;
    public final ItemHolder holder;
    public final View view;
    public final ViewPropertyAnimator viewAnimator;

    public ItemAddListener(ItemAnimator animator, ItemHolder holder, View view, ViewPropertyAnimator viewAnimator) {
        this.animator = animator;
        this.holder = holder;
        this.view = view;
        this.viewAnimator = viewAnimator;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        this.animator.dispatchAddStarting(this.holder);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // A cancelled fade-in still leaves the row fully visible.
        this.view.setAlpha(1f);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.viewAnimator.setListener(null);
        this.animator.dispatchAddFinished(this.holder);
        this.animator.addAnimations.remove(this.holder);
        this.animator.dispatchFinishedWhenDone();
    }
}
