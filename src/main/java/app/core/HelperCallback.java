package app.core;

/**
 * Applies a value to the target a {@link ViewHelper} updates.
 */
public interface HelperCallback {
    void apply(Object target, Object value);
}
