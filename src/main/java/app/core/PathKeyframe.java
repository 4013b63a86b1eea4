package app.core;

/**
 * A keyframe of a moving point that follows a curved path (Lottie's PathKeyframe).
 */
public class PathKeyframe extends com.airbnb.lottie.animation.keyframe.PathKeyframe {
    public PathKeyframe(ParseContext context, com.airbnb.lottie.value.Keyframe keyframe) {
        super(context, keyframe);
    }
}
