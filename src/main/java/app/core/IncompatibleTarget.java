package app.core;

/**
 * A type no value has: a callback taking it (MigrationAndSetupTask 3 and 4) can never be called
 * with a value, so its body only throws.
 */
public final class IncompatibleTarget {
    private IncompatibleTarget() {
    }
}
