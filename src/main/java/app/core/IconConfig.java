package app.core;

/** How icons are drawn: the {@link #shape} they are cut to (a Path; null: the default shape). */
public final class IconConfig {
    public final Object shape;

    public IconConfig(Object shape) {
        this.shape = shape;
    }
}
