package app.core;

import android.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

/** The EXIF data of an image read from a stream: how the image is to be turned to show upright. */
public final class ExifData {
    /** One of ExifInterface's ORIENTATION_* values (ORIENTATION_NORMAL when the image has none). */
    public final int orientation;

    public ExifData(InputStream stream) throws IOException {
        this.orientation = new ExifInterface(stream).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
    }
}
