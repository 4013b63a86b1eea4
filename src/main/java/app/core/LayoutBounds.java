package app.core;

/**
 * Immutable left, top, right and bottom edges plus a flags value, in constructor order.
 */
public final class LayoutBounds {
    public final int bottom;
    public final int flags;
    public final int left;
    public final int right;
    public final int top;

    public LayoutBounds(int left, int top, int right, int bottom, int flags) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.flags = flags;
    }
}
