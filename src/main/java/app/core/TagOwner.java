package app.core;

/**
 * Owner of a {@link TaggedValue}; no members are called on it.
 */
public interface TagOwner {
}
