package app.core;

/**
 * The launcher's context key, one of the types the dependency graph hands out.
 */
public class ContextKey {
}
