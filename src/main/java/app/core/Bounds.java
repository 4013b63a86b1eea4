/*
 * Holds a rectangle as four immutable float edges, with value equality, a matching hash and a
 * readable text form.
 */
package app.core;

/** A rectangle in float coordinates (Compose's Rect): left, top, right, bottom. */
public final class Bounds {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public Bounds(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Bounds)) {
            return false;
        }
        Bounds bounds = (Bounds) other;
        // Float.compare rather than == makes NaN edges equal to each other and keeps 0.0 apart
        // from -0.0, which agrees with Objects.hash on the boxed floats.
        return Float.compare(left, bounds.left) == 0 && Float.compare(top, bounds.top) == 0
                && Float.compare(right, bounds.right) == 0 && Float.compare(bottom, bounds.bottom) == 0;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(left, top, right, bottom);
    }

    @Override
    public String toString() {
        return "Bounds(" + left + ", " + top + ", " + right + ", " + bottom + ")";
    }
}
