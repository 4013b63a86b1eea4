package dralalio.launcher.util;

/** A WorkManager call (enqueue, cancel or query of named work) failed; wraps the cause. */
public class UpdateWorkException extends Exception {
    public UpdateWorkException(String message, Throwable cause) {
        super(message, cause);
    }
}
