package app.core;

/** Throws the exceptions of failed requirements (Kotlin's require and error). */
public final class DatabaseUtils {
    private DatabaseUtils() {
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwError(String message) {
        throw new IllegalStateException(message);
    }
}
