package app.core;

import android.view.WindowInsetsAnimation;

/** A platform insets animation (API 30 and up) behind an {@link InsetsAnimationWrapper}. */
public final class PlatformInsetsAnimation {
    public final WindowInsetsAnimation animation;

    public PlatformInsetsAnimation(WindowInsetsAnimation animation) {
        this.animation = animation;
    }

    public void setFraction(float fraction) {
        this.animation.setFraction(fraction);
    }
}
