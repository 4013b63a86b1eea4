package app.core;

/**
 * Supplies a value on demand (the javax.inject Provider shape). ContinuationTask 20 runs for one;
 * that body in the first commit only ever throws.
 */
public interface Provider<T> {
    T get();
}
