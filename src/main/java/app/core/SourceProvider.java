package app.core;

/**
 * A source answers come from, which may be missing on the device.
 */
public interface SourceProvider {
    /** Whether the source can answer now. */
    boolean isAvailable();
}
