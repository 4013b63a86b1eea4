package app.core;

import android.animation.ValueAnimator;

/** An animator update listener whose id says what each frame changes on its owner. */
public final class AnimatorUpdateCallback implements ValueAnimator.AnimatorUpdateListener {
    /** 3: the end icon of a {@link DropdownMenuEndIconDelegate} takes the value as its alpha. */
    public final int id;
    public final Object owner;

    public AnimatorUpdateCallback(int id, Object owner) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        switch (this.id) {
            case 3:
                float alpha = (Float) animation.getAnimatedValue();
                ((DropdownMenuEndIconDelegate) this.owner).endIconView.setAlpha(alpha);
                return;
            default:
                throw new IllegalStateException("No update action for id " + this.id);
        }
    }
}
