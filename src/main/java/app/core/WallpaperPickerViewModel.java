package app.core;

/** The theme editor's wallpaper step when the current wallpaper can't be used. */
public final class WallpaperPickerViewModel extends EventViewModel {
    /** Asks the screen to let the user pick another wallpaper. */
    public static final String SELECT_NEW_WALLPAPER = "select_new_wallpaper";

    public void selectNewWallpaper() {
        request(SELECT_NEW_WALLPAPER);
    }
}
