package app.core;

/**
 * The launcher's shape set, one of the types the dependency graph hands out.
 */
public class ShapeSet {
    /** Corners of small bars such as the explainer's 4 dp progress segments: pill ends. Added by ext. */
    public EdgeInsets cornerShape = CornerShapes.rounded(2f, 2f, 2f, 2f);
}
