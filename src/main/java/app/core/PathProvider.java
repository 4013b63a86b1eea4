package app.core;

import android.graphics.Path;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

/**
 * Lottie content that gives a path (Lottie's PathContent) and rebuilds it when one of the
 * animations it listens to changes ({@link #onShapeChanged}).
 */
public interface PathProvider extends BaseKeyframeAnimation.AnimationListener {
    Path getPath();

    void onShapeChanged();

    @Override
    default void onValueChanged() {
        onShapeChanged();
    }
}
