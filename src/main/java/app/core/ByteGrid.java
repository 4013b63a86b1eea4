package app.core;

/** A grid of bytes, row by row (e.g. the luminance of an image). */
public final class ByteGrid {
    public final byte[][] data;

    public ByteGrid(byte[][] data) {
        this.data = data;
    }
}
