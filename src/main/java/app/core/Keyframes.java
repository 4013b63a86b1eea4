package app.core;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * The keyframes of an animated value and where the animation is among them (0 to 1).
 */
public final class Keyframes {
    public final List keyframes;
    public float progress;

    public Keyframes(List keyframes) {
        this.keyframes = keyframes;
    }

    /** The keyframe that holds the progress, or the last one; null when there are none. */
    public Keyframe currentKeyframe() {
        if (keyframes.isEmpty()) {
            return null;
        }
        for (Object item : keyframes) {
            Keyframe keyframe = (Keyframe) item;
            if (keyframe.containsProgress(progress)) {
                return keyframe;
            }
        }
        return (Keyframe) keyframes.get(keyframes.size() - 1);
    }
}
