package app.core;

/**
 * The launcher's app scope, one of the types the dependency graph hands out.
 */
public class AppScope {
}
