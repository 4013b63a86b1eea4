package app.core;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Copying between byte streams (Kotlin's {@code InputStream.copyTo}). */
public final class ByteStreams {
    private ByteStreams() {
    }

    /** Copies the rest of {@code in} into {@code out} and gives the number of bytes copied. */
    public static long copyTo(InputStream in, OutputStream out) throws IOException {
        return kotlin.io.ByteStreamsKt.copyTo(in, out, 8192);
    }
}
