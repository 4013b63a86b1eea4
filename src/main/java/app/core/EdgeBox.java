package app.core;

/**
 * The insets a node keeps for its own layout: copies of the four edges of an {@link EdgeSpec}.
 */
public final class EdgeBox {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public EdgeBox(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
