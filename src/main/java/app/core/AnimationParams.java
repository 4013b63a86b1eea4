package app.core;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

import dralalio.launcher.R;

/**
 * Content of a dialog that shows a Lottie animation (layout dialog_content_animation): the raw
 * animation resource, whether it loops, whether it starts at once, and its {@link AnimationConfig}.
 * Called as (dialog, contentView) when the content is shown.
 */
public final class AnimationParams implements CoroutineFunction {
    public final boolean loop;
    public final boolean autoPlay;
    public final AnimationConfig config;
    public final int rawRes;

    public AnimationParams(boolean loop, boolean autoPlay, AnimationConfig config, int rawRes) {
        this.loop = loop;
        this.autoPlay = autoPlay;
        this.config = config;
        this.rawRes = rawRes;
    }

    @Override
    public Object invoke(Object dialog, Object contentView) {
        LottieAnimationView animation = ((View) contentView).findViewById(R.id.animation_view);
        animation.setAnimation(rawRes);
        animation.setRepeatCount(loop ? LottieDrawable.INFINITE : 0);
        animation.setSpeed(config.getSpeed());
        if (autoPlay) {
            animation.playAnimation();
        }
        return UnitValue.INSTANCE;
    }
}
