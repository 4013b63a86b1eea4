package app.core;

/**
 * The launcher's factory 2, one of the types the dependency graph hands out.
 */
public class Factory2 {
}
