package app.core;

/** The shape a theme's icons are cut to, by the shape's id ({@link #size}, an IconShape key). */
public final class IconMetrics {
    public final int size;

    public IconMetrics(int size) {
        this.size = size;
    }
}
