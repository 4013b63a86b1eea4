package app.core;

/**
 * The start point of a gesture handed to {@link GestureCallback}; no members are called on it.
 */
public interface GestureTarget {
}
