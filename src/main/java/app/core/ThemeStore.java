package app.core;

/**
 * The launcher's theme store, one of the types the dependency graph hands out.
 */
public class ThemeStore {
}
