package app.core;

/**
 * A row of the launcher database's {@code wallpaper_id_mappings} table: on the device
 * {@code deviceId}, the system wallpaper {@code androidWallpaperId} is the launcher's wallpaper
 * {@code wallpaperId}.
 */
public final class WallpaperStateEntity {
    public final String deviceId;
    public final int androidWallpaperId;
    public final String wallpaperId;

    public WallpaperStateEntity(String deviceId, int androidWallpaperId, String wallpaperId) {
        this.deviceId = deviceId;
        this.androidWallpaperId = androidWallpaperId;
        this.wallpaperId = wallpaperId;
    }
}
