package app.core;

/**
 * A group of entries that a scan looks for.
 */
public interface TargetGroup {
}
