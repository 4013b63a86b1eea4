package dralalio.launcher.shortcut;

/**
 * A launcher item could not be turned into a shortcut (the shortcut is gone, or reading it
 * failed; the cause says why).
 */
public class ShortcutCreationException extends RuntimeException {
    public ShortcutCreationException(String message, Throwable cause) {
        super(message, cause);
    }

    /** Bit 1 of mask drops the message and bit 2 the cause (they were left out). */
    public ShortcutCreationException(String message, Throwable cause, int mask) {
        this((mask & 1) != 0 ? null : message, (mask & 2) != 0 ? null : cause);
    }
}
