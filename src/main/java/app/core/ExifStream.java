package app.core;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/** An image stream as the EXIF reader reads it: it reports a large availability, so the reader reads on. */
public final class ExifStream extends FilterInputStream {
    public ExifStream(InputStream in) {
        super(in);
    }

    @Override
    public int available() throws IOException {
        return Integer.MAX_VALUE;
    }
}
