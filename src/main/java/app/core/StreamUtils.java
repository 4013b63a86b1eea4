package app.core;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

/** Stream helpers (Kotlin's writeText on streams). */
public final class StreamUtils {
    private StreamUtils() {
    }

    /** Writes text to stream in charset; the stream stays open. */
    public static void writeText(OutputStream stream, String text, Charset charset) throws IOException {
        stream.write(text.getBytes(charset));
        stream.flush();
    }

    /** Closes the stream after a failure (cause) or a success (null), keeping cause's exception first. */
    public static void closeFinally(java.io.Closeable closeable, Throwable cause) {
        Closeables.closeFinally(closeable, cause);
    }
}
