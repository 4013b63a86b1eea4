package app.core;

/**
 * A gesture handed to {@link GestureCallback}; no members are called on it.
 */
public interface GestureEvent {
}
