package app.core;

import android.graphics.drawable.Drawable;

/**
 * Static entry to the icon processor, as callers with a default-arguments mask call it.
 */
public final class IconProcessor {
    private IconProcessor() {
    }

    /** {@link DefaultIconProcessor#shape}; {@code defaults} is the caller's default-arguments mask. */
    public static Drawable shapeIcon(Object processor, Drawable icon, Object shapeOption, boolean reshape, int defaults) {
        return ((DefaultIconProcessor) processor).shape(icon, shapeOption, reshape);
    }
}
