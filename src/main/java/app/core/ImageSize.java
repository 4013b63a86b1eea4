/*
 * Pairs a width and height in pixels, fixed once built, e.g. 4096 by 4096.
 */
package app.core;

/** A size in pixels. */
public final class ImageSize {
    public final int width;
    public final int height;

    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
