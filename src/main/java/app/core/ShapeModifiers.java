package app.core;

/** Shape modifiers. */
public final class ShapeModifiers {
    private ShapeModifiers() {
    }

    /** Clips key's content to shape; defaults are the bits of the omitted graphics-layer arguments. */
    public static Key applyShape(Key key, EdgeInsets shape, int defaults) {
        return key.then("clip", shape);
    }
}
