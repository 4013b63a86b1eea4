package app.core;

import android.graphics.Path;
import android.graphics.drawable.Drawable;

/**
 * Gives icons the launcher's shape.
 */
public class DefaultIconProcessor {
    /** The shape icons get when the caller names none (null: a rounded square). */
    public Path defaultShape;

    /**
     * Clips {@code icon} to {@code shapeOption} (a Path in a 100 x 100 box; anything else means
     * the default shape). An icon already shaped is kept unless {@code reshape} is set.
     */
    public Drawable shape(Drawable icon, Object shapeOption, boolean reshape) {
        if (icon instanceof ShapedDrawable) {
            if (!reshape) {
                return icon;
            }
            icon = ((ShapedDrawable) icon).getDrawable();
        }
        Path path = shapeOption instanceof Path ? (Path) shapeOption : defaultShape;
        return new ShapedDrawable(icon, path);
    }

    /**
     * Draws a custom icon with its style (the shape it was picked with); iconKey and owner name the
     * item and do not change the drawing.
     */
    public Drawable process(Drawable icon, Object style, Object iconKey, Object owner) {
        return shape(icon, style, false);
    }
}
