/*
 * Builds a point from two independently keyframed floats: the constructor creates one animation
 * per holder, once, and setProgress pushes the same progress into both before the base class sees
 * it. getValue ignores its keyframe and progress arguments and reads each child animation's
 * current value instead.
 */
package app.core;

import android.graphics.PointF;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.value.Keyframe;

import java.util.Collections;

/**
 * An animated point whose x and y are animated apart (Lottie's AnimatableSplitDimensionPathValue).
 * Each holder carries a Lottie AnimatableFloatValue; a missing dimension stays 0.
 */
public class SplitAnimatableValue extends AnimatedValue {
    public final ValueHolder xValue;
    public final ValueHolder yValue;
    private final BaseKeyframeAnimation xAnimation;
    private final BaseKeyframeAnimation yAnimation;

    public SplitAnimatableValue(ValueHolder xValue, ValueHolder yValue) {
        // Passes no keyframes to the base, since values come only from the two child animations.
        super(Collections.emptyList());
        this.xValue = xValue;
        this.yValue = yValue;
        this.xAnimation = animationOf(xValue);
        this.yAnimation = animationOf(yValue);
    }

    private static BaseKeyframeAnimation animationOf(ValueHolder holder) {
        if (holder == null || holder.value == null) {
            return null;
        }
        // The cast throws ClassCastException if the holder carries any other value type.
        return ((AnimatableFloatValue) holder.value).createAnimation();
    }

    @Override
    public void setProgress(float progress) {
        if (xAnimation != null) {
            xAnimation.setProgress(progress);
        }
        if (yAnimation != null) {
            yAnimation.setProgress(progress);
        }
        super.setProgress(progress);
    }

    @Override
    public Object getValue(Keyframe keyframe, float progress) {
        // For example, an x animation at 12 with a null y holder gives PointF(12, 0).
        float x = xAnimation == null ? 0.0f : (Float) xAnimation.getValue();
        float y = yAnimation == null ? 0.0f : (Float) yAnimation.getValue();
        return new PointF(x, y);
    }
}
