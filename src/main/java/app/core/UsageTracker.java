package app.core;

/**
 * The type the app-usage tracker is also bound under in the dependency graph.
 */
public interface UsageTracker {
}
