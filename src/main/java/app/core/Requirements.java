package app.core;

/** Failed requirements, as Kotlin's require throws them. */
public final class Requirements {
    private Requirements() {
    }

    /** Throws an IllegalArgumentException with the message. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
