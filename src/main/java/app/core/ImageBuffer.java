package app.core;

import java.io.ByteArrayOutputStream;

/** The encoded bytes of one image, with their MIME type. */
public final class ImageBuffer {
    public final String mimeType;
    public final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

    public ImageBuffer(String mimeType) {
        this.mimeType = mimeType;
    }
}
