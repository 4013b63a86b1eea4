package dralalio.launcher.util.exception;

/** Sealed data could not be opened (wrong key, damaged or not sealed data). */
public class DecException extends Exception {
    public DecException(String message, Throwable cause) {
        super(message, cause);
    }
}
