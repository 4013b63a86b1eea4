package app.core;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

/**
 * Sets a dialog's animation view up before its animation loads: it repeats without end, at
 * speedTenths tenths of the normal speed (10: normal).
 */
public final class AnimationConfig implements Action {
    public final int speedTenths;

    public AnimationConfig(int speedTenths) {
        this.speedTenths = speedTenths;
    }

    public float getSpeed() {
        return speedTenths / 10f;
    }

    @Override
    public Object invoke(Object view) {
        LottieAnimationView animationView = (LottieAnimationView) view;
        animationView.setRepeatCount(LottieDrawable.INFINITE);
        animationView.setSpeed(getSpeed());
        return UnitValue.INSTANCE;
    }
}
