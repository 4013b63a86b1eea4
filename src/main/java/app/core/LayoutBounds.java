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
    /** The width (high 32 bits) and height (low 32 bits) of the bounds. */
    public final long size;

    public LayoutBounds(int left, int top, int right, int bottom, int flags) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.flags = flags;
        this.size = ((long) (right - left) << 32) | ((bottom - top) & 0xFFFFFFFFL);
    }
}
