package app.core;

/**
 * A value that is read where it is observed (a snapshot state).
 */
public interface ObservedState {
    Object getValue();
}
