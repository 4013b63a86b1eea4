package app.core;

/** Whether a theme is light (dark text on it) or dark (light text on it). */
public enum ThemeBrightness {
    LIGHT,
    DARK
}
