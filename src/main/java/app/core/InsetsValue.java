/*
 * A mutable holder of four side values: the fields stay public so InsetsHolder.update can
 * overwrite them in place with navigation bar and cutout insets, while the getters only read them.
 */
package app.core;

/** Window insets in pixels on each side (Compose's WindowInsets). */
public class InsetsValue {
    public int left;
    public int top;
    public int right;
    public int bottom;

    public InsetsValue(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getRight() {
        return right;
    }

    public int getBottom() {
        return bottom;
    }
}
