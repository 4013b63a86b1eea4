package app.core;

/** Reports a state the code should never reach, without stopping (the error is logged). */
public final class Diagnostics {
    private Diagnostics() {
    }

    public static void report(String message) {
        ErrorLogger.logError(new IllegalStateException(message));
    }
}
