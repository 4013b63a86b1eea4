package dralalio.launcher.util.exception;

/**
 * A failure of the launcher's niagarald backend/account layer (local store or server call), with a
 * numeric reason code and the underlying cause (e.g. 5: the local data file could not be removed).
 */
public class VeException extends RuntimeException {
    public final int code;

    public VeException(int code, Throwable cause) {
        super("niagarald error " + code, cause);
        this.code = code;
    }
}
