package app.core;

/**
 * The outcome of a channel operation that delivered: its value.
 */
public final class SendResult {
    public final Object value;

    public SendResult(Object value) {
        this.value = value;
    }

    /** The value of an outcome, or null when it delivered nothing (a failure or nothing there). */
    public static Object getOrNull(Object result) {
        if (result instanceof SendResult) {
            return ((SendResult) result).value;
        }
        return result instanceof SendFailure ? null : result;
    }
}
