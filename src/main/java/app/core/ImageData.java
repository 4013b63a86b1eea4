package app.core;

/** The encoded data of an image to decode, read from its source. */
public interface ImageData {
    okio.Source getSource();
}
