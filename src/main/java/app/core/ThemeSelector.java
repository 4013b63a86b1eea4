package app.core;

/** Applies the palette style the user picks (ThemeFileReader 16) through the theme manager. */
public final class ThemeSelector {
    /** The theme manager ({@link dralalio.launcher.theming.ThemeManager}). */
    public final ThemeController themeController;

    public ThemeSelector(ThemeController themeController) {
        this.themeController = themeController;
    }
}
