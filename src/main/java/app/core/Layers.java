package app.core;

/** Graphics layer modifiers (Compose's graphicsLayer / clip). */
public final class Layers {
    private Layers() {
    }

    /** A layer whose properties block sets on a {@link LayerProperties} each time it draws. */
    public static Key layer(Key key, Action block) {
        return key.then("graphicsLayer", block);
    }

    /** A layer clipped to shape; defaults are the bits of the parameters left at their defaults. */
    public static Key clipLayer(Key key, EdgeInsets shape, int defaults) {
        return key.then("clip", shape);
    }
}
