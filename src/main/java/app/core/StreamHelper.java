package app.core;

import java.io.Closeable;

/** Closing helpers (Kotlin's closeFinally). */
public final class StreamHelper {
    private StreamHelper() {
    }

    /**
     * Closes closeable after a block ended with cause (null when it ended normally). A failure to
     * close is added to cause as suppressed, so cause stays the one thrown.
     */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            try {
                closeable.close();
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            }
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeFailure) {
            cause.addSuppressed(closeFailure);
        }
    }
}
