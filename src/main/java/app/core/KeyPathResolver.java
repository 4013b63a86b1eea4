package app.core;

import com.airbnb.lottie.animation.content.KeyPathElementContent;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.utils.MiscUtils;

import java.util.List;

/**
 * Resolves a key path against one piece of Lottie content (Lottie's MiscUtils.resolveKeyPath).
 */
public final class KeyPathResolver {
    private KeyPathResolver() {
    }

    public static void resolveKeyPath(KeyPath keyPath, int depth, List accumulator, KeyPath currentPartialKeyPath,
            KeyPathElementContent content) {
        MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, content);
    }
}
