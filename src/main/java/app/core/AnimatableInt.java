package app.core;

import java.util.List;

/**
 * An int property of a Lottie shape, as keyframes (Lottie's AnimatableIntegerValue and
 * AnimatableColorValue).
 */
public class AnimatableInt {
    public final List keyframes;

    public AnimatableInt(List keyframes) {
        this.keyframes = keyframes;
    }

    public AnimatedValue createAnimation() {
        return new IntAnimation(keyframes);
    }
}
