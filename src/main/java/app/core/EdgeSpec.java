package app.core;

/**
 * Insets of the four edges, in pixels, that a node provides to the nodes under it.
 */
public final class EdgeSpec {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public EdgeSpec(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
