package dralalio.launcher.util.exception;

/** A value cannot be stored in a database entity (e.g. it holds the field separator). */
public class EntityException extends RuntimeException {
    public EntityException(String message, Throwable cause) {
        super(message, cause);
    }
}
