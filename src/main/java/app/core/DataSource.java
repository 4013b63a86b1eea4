package app.core;

/**
 * A source of data that is read when asked ({@link #load}). {@link #create} makes one over a grid
 * of bytes, turned by a {@link Rotation}.
 */
public interface DataSource {
    /** The data, read now. */
    Object load();

    /** A source giving the rows of {@code data} turned by {@code rotation}. */
    static DataSource create(byte[][] data, Rotation rotation) {
        byte[][] rotated = rotation.apply(data);
        return () -> rotated;
    }
}
