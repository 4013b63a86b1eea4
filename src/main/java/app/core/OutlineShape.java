package app.core;

/**
 * The outline of a view's shape, given as a path.
 */
public final class OutlineShape {
    public final ShapePath path;

    public OutlineShape(ShapePath path) {
        this.path = path;
    }
}
