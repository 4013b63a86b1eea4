/*
 * Stores four integer edges exactly as passed to the constructor, without ordering or checking
 * them.
 */
package app.core;

/** A rectangle with int edges (Compose's IntRect). */
public final class RoundRect {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public RoundRect(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
