package app.core;

import com.airbnb.lottie.utils.Utils;

/**
 * Number helpers of the Lottie parsers.
 */
public abstract class FloatParser {
    /** Pixels per dp of the screen, by which Lottie scales dp values (Lottie's Utils.dpScale). */
    public static float dpScale() {
        return Utils.dpScale();
    }
}
