package dralalio.launcher.theming;

/** The colours a wallpaper gives the launcher: its accent colour (ARGB). */
public final class WallpaperStyle {
    public final int accent;

    public WallpaperStyle(int accent) {
        this.accent = accent;
    }
}
