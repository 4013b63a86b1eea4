package app.core;

/** Throwable helpers (Kotlin's addSuppressed). */
public final class ThrowableUtil {
    private ThrowableUtil() {
    }

    /** Records error as suppressed by cause, unless they are the same throwable. */
    public static void addSuppressed(Throwable cause, Throwable error) {
        if (cause != error) {
            cause.addSuppressed(error);
        }
    }
}
