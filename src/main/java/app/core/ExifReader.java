package app.core;

import android.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

/** Reads an image's EXIF orientation. */
public final class ExifReader {
    /** Whether EXIF can be read from a stream on this platform. */
    public static final boolean SUPPORTED = true;

    private final ExifInterface exif;

    public ExifReader(InputStream stream) throws IOException {
        this.exif = new ExifInterface(stream);
    }

    /** The orientation tag's value, or the default when the image has none. */
    public int getAttributeInt(int defaultValue) {
        return exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, defaultValue);
    }
}
