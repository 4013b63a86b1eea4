package app.core;

/**
 * The transforms of an item: its base ({@link #x}) and the three stages that can follow it
 * ({@link #listener}, {@link #y}, {@link #z}), each null when it has none.
 */
public final class TransformPair {
    public final PathTransform x;
    public final PathTransform listener;
    public final PathTransform y;
    public final PathTransform z;

    public TransformPair(PathTransform x, PathTransform listener, PathTransform y, PathTransform z) {
        this.x = x;
        this.listener = listener;
        this.y = y;
        this.z = z;
    }
}
