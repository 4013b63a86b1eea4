package app.core;

import android.graphics.PointF;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.animatable.AnimatableValue;

/**
 * An animatable point of a Lottie shape, a position or a size, possibly animated as separate x
 * and y (Lottie's AnimatableValue of PointF); each get creates a new animation of it.
 */
public final class SplitPointData {
    public final AnimatableValue<PointF, PointF> value;

    public SplitPointData(AnimatableValue<PointF, PointF> value) {
        this.value = value;
    }

    /** The animation of the point as a position (the shape's centre). */
    public BaseKeyframeAnimation<PointF, PointF> getStartPoint() {
        return value.createAnimation();
    }

    /** The animation of the point as a size (the shape's width and height). */
    public BaseKeyframeAnimation<PointF, PointF> getEndPoint() {
        return value.createAnimation();
    }
}
