package app.core;

public final class LayoutBox {
    public final float bottom;

    public final float left;

    public final int zOrder;

    /** The box's place among its siblings, set when it is placed. */
    public int position;

    public final float right;

    public final float top;

    /**
     * Arguments run left, top, right, bottom, zOrder, which differs from the field declaration
     * order.
     */
    public LayoutBox(float left, float top, float right, float bottom, int zOrder) {
        this.zOrder = zOrder;
        this.bottom = bottom;
        this.top = top;
        this.left = left;
        this.right = right;
    }
}
