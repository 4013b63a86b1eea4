/*
 * Immutable holder that groups seven screen collaborators. Each is passed to the constructor and
 * kept in a public final field; some field names differ from their types, such as dimens, which
 * holds a NotificationSource.
 */
package app.core;

public final class ScreenComponents {
    public final Instance base;
    public final ColorSet colors;
    public final NotificationSource dimens;
    public final SettingsStore palette;
    public final ShapeSet shapes;
    public final WallpaperRequest motion;
    public final PersistenceStore typography;

    /**
     * Each argument is stored as given, with no null checks.
     */
    public ScreenComponents(Instance base, ColorSet colors, NotificationSource dimens, SettingsStore palette, 
                          ShapeSet shapes, WallpaperRequest motion, PersistenceStore typography) {
        this.base = base;
        this.colors = colors;
        this.dimens = dimens;
        this.palette = palette;
        this.shapes = shapes;
        this.motion = motion;
        this.typography = typography;
    }
}
