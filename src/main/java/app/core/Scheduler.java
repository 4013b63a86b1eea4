package app.core;

/**
 * The type the help links service is also bound under in the dependency graph, for the parts
 * that schedule its help pages.
 */
public interface Scheduler {
}
