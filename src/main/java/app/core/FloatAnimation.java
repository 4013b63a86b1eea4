package app.core;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * An animated float that goes in a straight line from each keyframe's start to its end.
 */
public class FloatAnimation extends AnimatedValue {
    public FloatAnimation(List keyframes) {
        super(keyframes);
    }

    @Override
    public Object getValue(Keyframe keyframe, float progress) {
        if (keyframe == null || keyframe.startValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        float start = keyframe.getStartValueFloat();
        float end = keyframe.endValue == null ? start : keyframe.getEndValueFloat();
        return start + (end - start) * progress;
    }
}
