package app.core;

/**
 * How a theme's text colour is chosen (a Theme row's text_color_strategy): picked for the
 * wallpaper ({@link ScopeNone}, stored as null), or set to light ({@link ScopeLocal}, 0) or dark
 * ({@link ScopeGlobal}, 1) text.
 */
public abstract class ThemeScope {
}
