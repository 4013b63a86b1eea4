package app.core;

/**
 * An icon as it is stored for an {@link IconHolder}.
 */
public interface IconValue {
}
