package app.core;

/**
 * The launcher's color set, one of the types the dependency graph hands out.
 */
public class ColorSet {
}
