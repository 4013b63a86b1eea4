package app.core;

/**
 * Hears when the theme manager's colors change.
 */
public interface ThemeListener {
    /** The wallpaper now asks for dark (or light) text instead of the other. */
    void onTextColorChanged();

    /** A different color palette is in use. */
    void onColorPaletteChanged();
}
