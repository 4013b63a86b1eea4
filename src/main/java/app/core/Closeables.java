package app.core;

import java.io.Closeable;

/** Kotlin's Closeable.use helpers for Java. */
public final class Closeables {
    private Closeables() {
    }

    /** Closes closeable; a failure while closing is added to cause (when given) as suppressed. */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
