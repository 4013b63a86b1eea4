package app.core;

/** The theme editor's save step when the wallpaper can't be put in a theme (another app set it). */
public final class WallpaperSaveViewModel extends EventViewModel {
    /** Asks the screen to apply the theme without saving it. */
    public static final String APPLY_WITHOUT_SAVING = "apply_without_saving";

    public void applyWithoutSaving() {
        request(APPLY_WITHOUT_SAVING);
    }
}
