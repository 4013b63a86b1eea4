package app.core;

/** What a theme is made of, as the theme switcher describes it: its font, its icons and its wallpaper's name. */
public final class ThemeValue {
    public final FontConfig fonts;
    public final IconConfig icons;
    public final String wallpaperName;

    public ThemeValue(FontConfig fonts, IconConfig icons, String wallpaperName) {
        this.fonts = fonts;
        this.icons = icons;
        this.wallpaperName = wallpaperName;
    }
}
