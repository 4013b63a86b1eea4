package app.core;

/**
 * The launcher's shape set, one of the types the dependency graph hands out.
 */
public class ShapeSet {
}
