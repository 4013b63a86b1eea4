package app.core;

/**
 * Receives the colour the user entered for a custom theme.
 */
public interface ThemeColorPicker {
    void onColorPicked(int color);
}
