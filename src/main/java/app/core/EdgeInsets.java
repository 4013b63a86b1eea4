/*
 * Keeps four corner radii as an immutable value, so shapes with equal radii compare and hash alike
 * and print in Compose's own form.
 */
package app.core;

/**
 * A shape with rounded corners, each corner's radius in dp (Compose's RoundedCornerShape).
 */
public final class EdgeInsets {
    public final float topStart;
    public final float topEnd;
    public final float bottomEnd;
    public final float bottomStart;

    public EdgeInsets(float topStart, float topEnd, float bottomEnd, float bottomStart) {
        this.topStart = topStart;
        this.topEnd = topEnd;
        this.bottomEnd = bottomEnd;
        this.bottomStart = bottomStart;
    }

    /** The same radius on all four corners. */
    public EdgeInsets(float radius) {
        this(radius, radius, radius, radius);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EdgeInsets)) {
            return false;
        }
        EdgeInsets other = (EdgeInsets) obj;
        // Float.compare, unlike ==, makes NaN equal to itself and tells 0.0 from -0.0, so equals
        // stays reflexive and agrees with hashCode.
        return Float.compare(topStart, other.topStart) == 0 && Float.compare(topEnd, other.topEnd) == 0
                && Float.compare(bottomEnd, other.bottomEnd) == 0
                && Float.compare(bottomStart, other.bottomStart) == 0;
    }

    @Override
    public int hashCode() {
        // Float.hashCode hashes the same bits Float.compare tests, so equal shapes get equal
        // hashes.
        int result = Float.hashCode(topStart);
        result = result * 31 + Float.hashCode(topEnd);
        result = result * 31 + Float.hashCode(bottomEnd);
        return result * 31 + Float.hashCode(bottomStart);
    }

    @Override
    public String toString() {
        // Example: new EdgeInsets(4f) prints "RoundedCornerShape(topStart = 4.0.dp, …)" with every
        // radius the same.
        return "RoundedCornerShape(topStart = " + topStart + ".dp, topEnd = " + topEnd + ".dp, bottomEnd = "
                + bottomEnd + ".dp, bottomStart = " + bottomStart + ".dp)";
    }
}
