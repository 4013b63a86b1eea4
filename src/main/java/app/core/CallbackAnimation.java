package app.core;

import com.airbnb.lottie.value.Keyframe;

import java.util.Collections;

/**
 * An animated value with no keyframes of its own: its {@link ValueProvider} gives every value
 * (Lottie's ValueCallbackKeyframeAnimation).
 */
public class CallbackAnimation extends AnimatedValue {
    public final Object valueBeforeCallback;

    public CallbackAnimation(ValueProvider valueProvider, Object valueBeforeCallback) {
        super(Collections.emptyList());
        this.valueBeforeCallback = valueBeforeCallback;
        setValueCallback(valueProvider);
    }

    @Override
    public Object getValue(Keyframe keyframe, float progress) {
        float overall = keyframes.progress;
        return valueCallback.getValueInternal(0.0f, 0.0f, valueBeforeCallback, valueBeforeCallback,
                overall, overall, overall);
    }
}
