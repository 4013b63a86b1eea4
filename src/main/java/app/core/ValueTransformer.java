package app.core;

/**
 * Turns one {@link ValueBox} into another.
 */
public interface ValueTransformer {
    ValueBox transform(ValueBox value);
}
