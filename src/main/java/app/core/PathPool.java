package app.core;

/** Where paths to draw come from. */
public final class PathPool {
    private PathPool() {
    }

    /** A new, empty path. */
    public static PathHolder obtain() {
        return new PathHolder();
    }
}
