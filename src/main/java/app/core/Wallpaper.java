package app.core;

/**
 * A theme's wallpaper (built-in, user or system), as ThemeAttributes compares it. Concrete kinds
 * define equality.
 */
public abstract class Wallpaper {
}
