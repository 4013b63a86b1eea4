package dralalio.launcher.util.exception;

/**
 * A launcher error meant to be shown to the user (message), optionally with its cause; {@code
 * state} says whether trying again may help (retryable unless given).
 */
public class PvException extends RuntimeException {
    public final PvState state;

    public PvException(String message) {
        this(message, null, PvState.RETRYABLE);
    }

    public PvException(String message, Throwable cause) {
        this(message, cause, PvState.RETRYABLE);
    }

    public PvException(String message, Throwable cause, PvState state) {
        super(message, cause);
        this.state = state;
    }
}
