package app.core;

/**
 * The optional subscriber of a {@link Dependency}; only equality and printing use it.
 */
public interface DependencySubscriber {
}
