package app.core;

/**
 * Says which composition a failing change belongs to.
 */
public interface ErrorContext {
}
