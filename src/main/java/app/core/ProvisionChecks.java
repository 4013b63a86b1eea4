package app.core;

/**
 * Checks on values that providers hand out.
 */
public final class ProvisionChecks {
    private ProvisionChecks() {
    }

    /** Returns the value, or throws when a provider produced null. */
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
