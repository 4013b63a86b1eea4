package app.core;

/**
 * A source of new random ids (TaskDispatcher 11 makes one).
 */
public interface IdSource {
}
