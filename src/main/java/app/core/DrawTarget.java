package app.core;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A canvas that pictures are drawn on.
 */
public final class DrawTarget {
    public final Canvas canvas;

    public DrawTarget(Canvas canvas) {
        this.canvas = canvas;
    }

    /**
     * Draws the picture stretched to the bounds. The flags are the caller's defaults mask; the
     * picture is drawn as it is, at its own opacity.
     */
    public static void draw(DrawTarget target, Drawable source, Rect bounds, int flags) {
        source.setBounds(bounds);
        source.draw(target.canvas);
    }
}
