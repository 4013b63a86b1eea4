package app.core;

/** How an image is stored relative to how it is shown: mirrored or not, and the rotation in degrees. */
public final class Orientation {
    public static final Orientation DEFAULT = new Orientation(false, 0);

    public final boolean flip;
    public final int rotation;

    public Orientation(boolean flip, int rotation) {
        this.flip = flip;
        this.rotation = rotation;
    }
}
