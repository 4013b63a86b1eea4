package app.core;

/**
 * How a sticker icon is drawn in a preview: its style, the wallpaper behind it, the colour its
 * sticker takes, an optional foreground (null for the app's own icon) and extra flags.
 */
public final class StickerIconSpec {
    public final IconStyle style;
    public final WallpaperSource wallpaper;
    public final int color;
    public final Object foreground;
    public final int flags;

    /** defaults is the Kotlin default-argument mask of the call; every argument is given. */
    public StickerIconSpec(IconStyle style, WallpaperSource wallpaper, int color, Object foreground, int flags, int defaults) {
        this.style = style;
        this.wallpaper = wallpaper;
        this.color = color;
        this.foreground = foreground;
        this.flags = flags;
    }
}
