package app.core;

import android.graphics.drawable.Drawable;

/**
 * A picture to draw into given bounds.
 */
public final class DrawCommand {
    public final Drawable source;

    public DrawCommand(Drawable source) {
        this.source = source;
    }
}
