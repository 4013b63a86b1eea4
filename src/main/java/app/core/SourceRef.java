package app.core;

/**
 * Where a supplying node ({@link SharedInstanceHolder}) was declared.
 */
public interface SourceRef {
}
