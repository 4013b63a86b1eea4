package app.core;

/**
 * Common super-type of {@link ValueSource} and {@link ActionListener}; it declares nothing.
 */
public interface ValueSourceParent {
}
