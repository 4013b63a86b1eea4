package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Makes launcher icons: the drawable cut to the icon shape ({@link DefaultIconProcessor#shape};
 * a null shape is the default shape). {@code defaults} is the callers' default-arguments mask.
 */
public final class IconFactory {
    private IconFactory() {
    }

    public static Drawable create(Context context, Drawable icon, Object shape, boolean reshape, int defaults) {
        return IconProcessor.shapeIcon(new DefaultIconProcessor(), icon, shape, reshape, defaults);
    }
}
