package app.core;

/**
 * The launcher's lazy dependency, one of the types the dependency graph hands out.
 */
public class LazyDependency {
}
