/*
 * Turns an overall progress into a value through keyframes. setProgress stores the progress in the
 * shared Keyframes holder and tells each listener to invalidate. getValue then reads the holder's
 * current keyframe, maps the progress into it, and asks either the value callback or the subclass
 * for the value.
 */
package app.core;

import com.airbnb.lottie.value.Keyframe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A value animated over keyframes (Lottie's BaseKeyframeAnimation). Its value comes from the
 * current keyframe, or from a {@link ValueProvider} when one is set; listeners hear of each change
 * of progress.
 */
public abstract class AnimatedValue {
    public final Keyframes keyframes;
    public final ArrayList listeners = new ArrayList();
    public ValueProvider valueCallback;

    public AnimatedValue(List keyframes) {
        // A null list is treated as empty, so the holder always gets a list.
        this.keyframes = new Keyframes(keyframes == null ? Collections.emptyList() : keyframes);
    }

    public void addUpdateListener(ValueChangeListener listener) {
        listeners.add(listener);
    }

    public void setProgress(float progress) {
        // Exact equality skips the update, so setting the same progress twice notifies listeners
        // only once.
        if (progress == keyframes.progress) {
            return;
        }
        keyframes.progress = progress;
        for (int i = 0; i < listeners.size(); i++) {
            ((ValueChangeListener) listeners.get(i)).invalidate();
        }
    }

    /** Progress through the current keyframe, 0 to 1, through its interpolator if it has one. */
    public float linearProgress() {
        Keyframe keyframe = keyframes.currentKeyframe();
        if (keyframe == null || keyframe.isStatic()) {
            return 0.0f;
        }
        float start = keyframe.getStartProgress();
        float end = keyframe.getEndProgress();
        // A zero-length or reversed keyframe returns 0 instead of dividing by a zero or negative
        // span.
        if (end <= start) {
            return 0.0f;
        }
        // For example, start 0.2, end 0.6 and progress 0.4 give (0.4 - 0.2) / 0.4 = 0.5.
        return (keyframes.progress - start) / (end - start);
    }

    public float interpolatedProgress() {
        Keyframe keyframe = keyframes.currentKeyframe();
        float linear = linearProgress();
        if (keyframe == null || keyframe.interpolator == null) {
            return linear;
        }
        return keyframe.interpolator.getInterpolation(linear);
    }

    public void setValueCallback(ValueProvider valueProvider) {
        this.valueCallback = valueProvider;
    }

    public Object getValue() {
        Keyframe keyframe = keyframes.currentKeyframe();
        float progress = interpolatedProgress();
        if (valueCallback != null && keyframe != null) {
            // A keyframe with no end value or end frame falls back to its start, so the callback
            // sees a flat span.
            Object end = keyframe.endValue == null ? keyframe.startValue : keyframe.endValue;
            float endFrame = keyframe.endFrame == null ? keyframe.startFrame : keyframe.endFrame;
            return valueCallback.getValueInternal(keyframe.startFrame, endFrame, keyframe.startValue, end,
                    linearProgress(), progress, keyframes.progress);
        }
        // Reached when no callback is set or there is no current keyframe, so subclasses may
        // receive a null keyframe.
        return getValue(keyframe, progress);
    }

    /** The value at progress (0 to 1) through keyframe. */
    public abstract Object getValue(Keyframe keyframe, float progress);
}
