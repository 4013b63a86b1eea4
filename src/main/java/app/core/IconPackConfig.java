package app.core;

/**
 * What an icon pack preview is drawn from: the style, the wallpaper behind it, the accent colour,
 * the icon shape (the current one when none is given) and how many icons it shows.
 */
public final class IconPackConfig {
    public final IconStyle style;
    public final Wallpaper wallpaper;
    public final int accentColor;
    public final IconShapeValue shape;
    public final int iconCount;

    /** defaults: bit 8 set = the current icon shape. */
    public IconPackConfig(IconStyle style, Wallpaper wallpaper, int accentColor, IconShapeValue shape, int iconCount, int defaults) {
        this.style = style;
        this.wallpaper = wallpaper;
        this.accentColor = accentColor;
        this.shape = (defaults & 8) != 0 || shape == null
                ? new IconShapeValue(dralalio.launcher.icon.IconShape.current()) : shape;
        this.iconCount = iconCount;
    }

    /** The same preview with another style. */
    public IconPackConfig withStyle(IconStyle style) {
        return new IconPackConfig(style, wallpaper, accentColor, shape, iconCount, 0);
    }
}
