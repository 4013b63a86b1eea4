package app.core;

import androidx.dynamicanimation.animation.DynamicAnimation;

/**
 * Frames of the fast scrollbar's spring: the spring's value is the resting sideways push of the
 * first letter.
 */
public final class SpringUpdateListener implements DynamicAnimation.OnAnimationUpdateListener {
    public final FastScrollController controller;

    public SpringUpdateListener(FastScrollController controller) {
        this.controller = controller;
    }

    @Override
    public void onAnimationUpdate(DynamicAnimation animation, float value, float velocity) {
        controller.restOffset = value;
        controller.invalidateScrollbar();
    }
}
