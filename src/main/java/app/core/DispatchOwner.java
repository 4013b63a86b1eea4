package app.core;

/**
 * Type of a value a coroutine frame keeps across a suspension; it has no members of its own.
 */
public interface DispatchOwner {
}
