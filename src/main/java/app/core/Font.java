package app.core;

/**
 * A theme's font choice, as ThemeAttributes compares it. Concrete kinds define equality.
 */
public abstract class Font {
}
