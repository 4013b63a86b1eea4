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

    /**
     * Parses a Lottie composition from the stream (without caching it) and closes the stream;
     * the result is dropped, so this only checks that it parses.
     */
    public static void parse(java.io.InputStream stream) {
        com.airbnb.lottie.LottieCompositionFactory.fromJsonInputStreamSync(stream, null);
    }
}
