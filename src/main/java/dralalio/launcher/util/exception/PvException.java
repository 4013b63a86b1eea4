package dralalio.launcher.util.exception;

/** A launcher error meant to be shown to the user (message), optionally with its cause. */
public class PvException extends RuntimeException {
    public PvException(String message) {
        super(message);
    }

    public PvException(String message, Throwable cause) {
        super(message, cause);
    }
}
