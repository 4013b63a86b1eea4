package app.core;

/** The wallpaper the system shows (the launcher draws over it). */
public final class SystemWallpaper extends Wallpaper {
    public static final SystemWallpaper INSTANCE = new SystemWallpaper();

    private SystemWallpaper() {
    }

    @Override
    public String toString() {
        return "SystemWallpaper";
    }
}
