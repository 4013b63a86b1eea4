package app.core;

/** The launcher's wallpaper changed: where the new one comes from. */
public final class WallpaperChangeEvent {
    public final WallpaperSource source;

    public WallpaperChangeEvent(WallpaperSource source) {
        this.source = source;
    }
}
