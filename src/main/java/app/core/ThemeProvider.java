package app.core;

/**
 * The launcher's theme provider, one of the types the dependency graph hands out.
 */
public class ThemeProvider {
}
