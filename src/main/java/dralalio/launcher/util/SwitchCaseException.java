package dralalio.launcher.util;

/**
 * Thrown when a switch meets a value it has no case for.
 */
public final class SwitchCaseException extends IllegalStateException {
    public final Object value;

    public SwitchCaseException(Object value) {
        super("Unhandled case: " + value);
        this.value = value;
    }
}
