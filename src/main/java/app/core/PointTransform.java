package app.core;

/**
 * Maps a packed point ({@link PackedPoint}) to something placed there.
 */
public interface PointTransform {
    Object map(long packedPoint);
}
