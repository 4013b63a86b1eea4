package app.core;

/** A wallpaper the user made from an image of theirs, by its wallpaper id. */
public final class UserWallpaperSource extends WallpaperSource {
    public final String wallpaperId;

    public UserWallpaperSource(String wallpaperId) {
        this.wallpaperId = wallpaperId;
    }
}
