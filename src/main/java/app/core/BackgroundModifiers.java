package app.core;

/** Background modifiers. */
public final class BackgroundModifiers {
    private BackgroundModifiers() {
    }

    /** Draws color (packed) in shape behind key's content. */
    public static Key background(Key key, long color, EdgeInsets shape) {
        return key.then("background", color, shape);
    }
}
