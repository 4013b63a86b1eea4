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

    /** {@link #shapeIcon}, under the name icon stylers call it by; a null icon stays null. */
    public static Drawable compose(Object processor, Drawable icon, Object shapeOption, boolean reshape, int defaults) {
        return icon == null ? null : shapeIcon(processor, icon, shapeOption, reshape, defaults);
    }
}
