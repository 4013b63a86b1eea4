package app.core;

/**
 * A theme's icons: the icon pack ({@link #iconPack}), the icon size in percent ({@link #resId})
 * and the icon shape's id ({@link #metrics}' size).
 */
public final class IconPackSettings {
    public final IconPack iconPack;
    public final int resId;
    public final IconMetrics metrics;

    public IconPackSettings(IconPack iconPack, int resId, IconMetrics metrics) {
        this.iconPack = iconPack;
        this.resId = resId;
        this.metrics = metrics;
    }
}
