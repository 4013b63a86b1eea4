package app.core;

import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;

import java.util.List;

/**
 * An animated float of a Lottie shape (Lottie's FloatKeyframeAnimation).
 */
public class FloatProperty extends FloatKeyframeAnimation {
    public FloatProperty(List keyframes) {
        super(keyframes);
    }

    /** An animatable float of a shape's model, whose createAnimation makes a FloatProperty. */
    public static final class Source {
        public final AnimatableFloatValue value;

        public Source(AnimatableFloatValue value) {
            this.value = value;
        }

        public FloatProperty createAnimation() {
            return new FloatProperty(value.getKeyframes());
        }
    }
}
