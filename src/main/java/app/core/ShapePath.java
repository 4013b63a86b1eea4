package app.core;

import android.graphics.Path;

/**
 * The outline of a shape to paint, as a path in the drawing's coordinates.
 */
public final class ShapePath {
    public final Path path;

    public ShapePath(Path path) {
        this.path = path;
    }
}
