package app.core;

/** Rounded corner shapes. */
public final class CornerShapes {
    private CornerShapes() {
    }

    /** A shape with the four corner radii in dp. */
    public static EdgeInsets rounded(float topStart, float topEnd, float bottomEnd, float bottomStart) {
        return new EdgeInsets(topStart, topEnd, bottomEnd, bottomStart);
    }
}
