package app.core;

import coil3.ImageLoader;

/**
 * An account avatar: the first letter of a name, and an image (loaded with imageLoader) that
 * replaces the letter when there is one.
 */
public final class LetterIcon {
    public final String letter;
    public final ImageLoader imageLoader;
    public final Object image;

    /** defaults: bit 2 set = no image. */
    public LetterIcon(String letter, ImageLoader imageLoader, Object image, int defaults) {
        this.letter = letter;
        this.imageLoader = imageLoader;
        this.image = (defaults & 4) != 0 ? null : image;
    }
}
