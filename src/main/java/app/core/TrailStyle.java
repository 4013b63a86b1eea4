package app.core;

/**
 * How a {@link PaintScope} shape is outlined (Compose's Stroke): the line width in pixels, the
 * miter limit, and the cap and join (Paint.Cap and Paint.Join ordinals). mask is the Kotlin
 * defaults mask of the arguments left out: bit 2 miter 4, bit 4 butt cap, bit 8 miter join.
 */
public final class TrailStyle {
    public final float width;
    public final float miter;
    public final int cap;
    public final int join;

    public TrailStyle(float width, float miter, int cap, int join, int mask) {
        this.width = width;
        this.miter = (mask & 2) != 0 ? 4.0f : miter;
        this.cap = (mask & 4) != 0 ? 0 : cap;
        this.join = (mask & 8) != 0 ? 0 : join;
    }
}
