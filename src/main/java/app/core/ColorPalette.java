package app.core;

/**
 * The launcher's color palette, one of the types the dependency graph hands out.
 */
public class ColorPalette {
}
