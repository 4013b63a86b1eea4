package app.core;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * An animated int, such as a colour or an opacity: each of its four bytes goes in a straight line
 * from the keyframe's start to its end (for a colour: alpha, red, green, blue).
 */
public class IntAnimation extends AnimatedValue {
    public IntAnimation(List keyframes) {
        super(keyframes);
    }

    public int getIntValue(Keyframe keyframe, float progress) {
        if (keyframe == null || keyframe.startValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        int start = keyframe.getStartValueInt();
        int end = keyframe.endValue == null ? start : keyframe.getEndValueInt();
        int result = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            int from = (start >>> shift) & 0xFF;
            int to = (end >>> shift) & 0xFF;
            int value = Math.round(from + (to - from) * progress);
            result |= (Math.max(0, Math.min(255, value)) << shift);
        }
        return result;
    }

    @Override
    public Object getValue(Keyframe keyframe, float progress) {
        return getIntValue(keyframe, progress);
    }
}
