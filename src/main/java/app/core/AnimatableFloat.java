package app.core;

import java.util.List;

/**
 * A float property of a Lottie shape, as keyframes (Lottie's AnimatableFloatValue).
 */
public class AnimatableFloat {
    public final List keyframes;

    public AnimatableFloat(List keyframes) {
        this.keyframes = keyframes;
    }

    public AnimatedValue createAnimation() {
        return new FloatAnimation(keyframes);
    }
}
