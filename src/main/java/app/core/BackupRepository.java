package app.core;

/**
 * What the Anycons Dots options sheet reads (named as the sheet names it): the theme manager
 * ({@link #wallpapers}: the wallpaper and accent colour the preview is drawn with), the Pro status
 * ({@link SettingsSource}) and the text shown in place of the Continue button without Pro.
 */
public final class BackupRepository {
    public final Object wallpapers;
    public final Object settings;
    public final CharSequence emptyText;

    public BackupRepository(Object wallpapers, Object settings, CharSequence emptyText) {
        this.wallpapers = wallpapers;
        this.settings = settings;
        this.emptyText = emptyText;
    }
}
