package dralalio.launcher.item_info;

/** Thrown when a profile's quiet mode (work apps paused, private space locked) can't be changed. */
public final class SetQuietModeException extends RuntimeException {

    public SetQuietModeException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * The form with Kotlin's defaults mask: bit 2 set means no cause was given.
     */
    public SetQuietModeException(String message, Throwable cause, int defaults) {
        this(message, (defaults & 2) != 0 ? null : cause);
    }
}
