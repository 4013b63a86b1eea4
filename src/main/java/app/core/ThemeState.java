package app.core;

/**
 * What a theme card shows about a theme's state on the themes list (applied, Pro, missing icon
 * pack...); compared to tell whether a card changed.
 */
public abstract class ThemeState {
}
