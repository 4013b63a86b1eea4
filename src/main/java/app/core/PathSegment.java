package app.core;

/**
 * One command of a vector path, such as {@link RelativeReflectiveQuadTo}. The flags say what kind
 * of curve it draws: bit 0 a quadratic curve.
 */
public abstract class PathSegment {
    public final int flags;

    public PathSegment(int flags) {
        this.flags = flags;
    }
}
