package app.core;

/**
 * Something that can be put back in its initial state (ActionDispatcher4 case 14).
 */
public interface Resettable {
    void reset();
}
