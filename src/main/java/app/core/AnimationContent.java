package app.core;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

import dralalio.launcher.R;

/**
 * Content callback of a dialog that shows an animation ({@code R.layout.dialog_content_animation}):
 * sets the animation, loops it or plays it once, starts it at once when autoPlay is on, and tells
 * onPlay (with the animation view) when it starts playing.
 */
public final class AnimationContent implements CoroutineFunction {
    public final boolean looping;
    public final boolean autoPlay;
    public final Action onPlay;
    public final int animationRes;

    public AnimationContent(boolean looping, boolean autoPlay, Action onPlay, int animationRes) {
        this.looping = looping;
        this.autoPlay = autoPlay;
        this.onPlay = onPlay;
        this.animationRes = animationRes;
    }

    @Override
    public Object invoke(Object dialog, Object contentView) {
        LottieAnimationView animationView = ((View) contentView).findViewById(R.id.animation_view);
        animationView.setAnimation(animationRes);
        animationView.setRepeatCount(looping ? LottieDrawable.INFINITE : 0);
        if (onPlay != null) {
            animationView.addAnimatorListener(new android.animation.AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(android.animation.Animator animation) {
                    onPlay.invoke(animationView);
                }
            });
        }
        if (autoPlay) {
            animationView.playAnimation();
        }
        return UnitValue.INSTANCE;
    }
}
