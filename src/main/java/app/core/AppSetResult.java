package app.core;

/** The outcome of an app set ID request: its value, or the error it failed with, or cancelled. */
public final class AppSetResult {
    public final Object value;
    public final Exception error;
    public final boolean cancelled;

    public AppSetResult(Object value, Exception error, boolean cancelled) {
        this.value = value;
        this.error = error;
        this.cancelled = cancelled;
    }

    public boolean isSuccess() {
        return error == null && !cancelled;
    }

    public Exception getError() {
        return error;
    }
}
