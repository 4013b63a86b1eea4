package app.core;

/**
 * Applies a composition's changes to its tree of nodes.
 */
public interface NodeApplier {
}
