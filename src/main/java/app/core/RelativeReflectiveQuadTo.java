/*
 * Immutable path segment holding a relative reflective quadratic offset, with value-based equality
 * and hashing over its two floats.
 */
package app.core;

public final class RelativeReflectiveQuadTo extends PathSegment {
    public final float dx;
    public final float dy;

    public RelativeReflectiveQuadTo(float dx, float dy) {
        super(1);
        this.dx = dx;
        this.dy = dy;
    }

    public String toString() {
        return "RelativeReflectiveQuadTo(dx=" + this.dx + ", dy=" + this.dy + ')';
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RelativeReflectiveQuadTo)) return false;
        RelativeReflectiveQuadTo ryp = (RelativeReflectiveQuadTo) other;
        // Float.compare treats NaN as equal to itself and separates 0.0f from -0.0f, so (0, 0.0f)
        // and (0, -0.0f) are unequal; hashCode matches this.
        if (Float.compare(this.dx, ryp.dx) != 0) return false;
        return Float.compare(this.dy, ryp.dy) == 0;
    }

    public int hashCode() {
        int result = Float.hashCode(this.dx);
        return result * 31 + Float.hashCode(this.dy);
    }
}
