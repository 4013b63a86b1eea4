/*
 * Wraps Lottie's MiscUtils for this code's own content types. clampAlpha bounds an alpha value,
 * and resolveKeyPath adapts a content to Lottie's KeyPathElementContent so Lottie can match key
 * paths against it.
 */
package app.core;

import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.KeyPathElementContent;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Drawing helpers of the Lottie content classes, through Lottie's MiscUtils.
 */
public abstract class DrawUtils {
    /** An alpha kept within 0 to 255. */
    public static int clampAlpha(int alpha) {
        // Bounds alpha to the range 0 to 255, so 300 becomes 255 and -5 becomes 0.
        return MiscUtils.clamp(alpha, 0, 255);
    }

    /**
     * Adds to accumulator the key path that reaches content, when keyPath resolves to it at depth
     * (Lottie's MiscUtils.resolveKeyPath).
     */
    public static <C extends ContentBase & KeyPathContent> void resolveKeyPath(PropertyPath keyPath, int depth,
            ArrayList accumulator, PropertyPath currentPartialKeyPath, final C content) {
        // This adapter forwards the name and contents to content, which lets MiscUtils accept a
        // type that is not Lottie's own.
        KeyPathElementContent element = new KeyPathElementContent() {
            @Override
            public String getName() {
                return content.getName();
            }

            @Override
            public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
                content.setContents(contentsBefore, contentsAfter);
            }

            @Override
            public void resolveKeyPath(KeyPath path, int pathDepth, List<KeyPath> paths, KeyPath partial) {
                // Nested resolution passes the adapter itself, so matches still point at the
                // wrapped content.
                MiscUtils.resolveKeyPath(path, pathDepth, paths, partial, this);
            }

            @Override
            public <T> void addValueCallback(T property, LottieValueCallback<T> callback) {
                // Only null or ValueProvider callbacks are passed on; any other kind throws before
                // content is changed.
                if (callback != null && !(callback instanceof ValueProvider)) {
                    throw new IllegalArgumentException("Value callbacks here must be ValueProviders");
                }
                content.addValueCallback((ValueProvider) callback, property);
            }
        };
        // When keyPath matches content's name at depth, the matched path is added to accumulator.
        MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, element);
    }
}
