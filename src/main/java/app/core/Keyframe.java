package app.core;

import android.view.animation.Interpolator;

/**
 * One keyframe of a Lottie animation (Lottie's Keyframe): a start and end value over a frame range.
 */
public class Keyframe extends com.airbnb.lottie.value.Keyframe {
    /** A value that does not change. */
    public Keyframe(Object value) {
        super(value);
    }

    public Keyframe(ParseContext context, Object startValue, Object endValue, Interpolator interpolator,
            float startFrame, Float endFrame) {
        super(context, startValue, endValue, interpolator, startFrame, endFrame);
    }
}
