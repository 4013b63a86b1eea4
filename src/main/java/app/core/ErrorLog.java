package app.core;

/** Logs errors the caller recovers from ({@link ErrorReporter}). */
public final class ErrorLog {
    private ErrorLog() {
    }

    public static void log(Throwable error) {
        new ErrorReporter().report(error);
    }
}
