package app.core;

/**
 * An entry that a scan looks for.
 */
public interface TargetEntry {
}
