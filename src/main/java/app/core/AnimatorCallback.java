package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** An animator listener whose id says what the end of the animation does to its owner. */
public final class AnimatorCallback extends AnimatorListenerAdapter {
    /**
     * 5: once the icon of a {@link DropdownMenuEndIconDelegate} has faded out, it shows its new
     * checked state and fades back in.
     */
    public final int id;
    public final Object owner;

    public AnimatorCallback(int id, Object owner) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (this.id) {
            case 5:
                DropdownMenuEndIconDelegate delegate = (DropdownMenuEndIconDelegate) this.owner;
                delegate.endIconView.setChecked(delegate.isPopupOpen());
                delegate.fadeInAnimator.start();
                return;
            default:
                throw new IllegalStateException("No end action for id " + this.id);
        }
    }
}
