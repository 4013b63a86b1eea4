package app.core;

import java.io.InputStream;
import java.io.OutputStream;

/** Copies streams (Kotlin's copyTo). */
public final class StreamCopier {
    private StreamCopier() {
    }

    /** Copies everything left in input to output; returns the byte count. Neither stream is closed. */
    public static long copy(InputStream input, OutputStream output) {
        return kotlin.io.ByteStreamsKt.copyTo(input, output, 8192);
    }
}
