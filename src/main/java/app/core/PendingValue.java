package app.core;

/**
 * The value of a {@link Settings} while it is being worked out.
 */
public final class PendingValue {
    public static final PendingValue INSTANCE = new PendingValue();

    private PendingValue() {
    }
}
