package app.core;

import java.io.IOException;
import java.io.InputStream;

/** Reading from input streams (Guava's ByteStreams). */
public final class StreamIo {
    private StreamIo() {
    }

    /** Fills {@code buffer} from {@code in}; throws EOFException when the stream ends first. */
    public static void readFully(InputStream in, byte[] buffer) throws IOException {
        com.google.common.io.ByteStreams.readFully(in, buffer);
    }
}
