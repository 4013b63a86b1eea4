package app.core;

/**
 * A shadow or glow under a shape: its blur radius and offset (px) and its colour (a packed
 * colour; 0 takes the colour of what casts it); mask is the caller's defaults mask.
 */
public final class Shadow {
    public final float radius;
    public final float offset;
    public final long color;

    public Shadow(float radius, float offset, long color, int unused, int mask) {
        this.radius = radius;
        this.offset = offset;
        this.color = color;
    }
}
