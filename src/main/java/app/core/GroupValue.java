package app.core;

/** A text geometric transform: horizontal scale and skew, as restored by its saver. */
public final class GroupValue {
    public final float scaleX;
    public final float skewX;

    public GroupValue(float scaleX, float skewX) {
        this.scaleX = scaleX;
        this.skewX = skewX;
    }
}
