package app.core;

/**
 * The part of an App row that the package manager tells: flags, icon, version, update time and
 * label. Writing it (RowDao.secondaryAdapter) leaves usage, rank, categories and the custom icon
 * of the row as they are.
 */
public final class AppDetailEntity {
    public final int id;
    public final int flags;
    public final byte[] icon;
    public final int iconColor;
    public final long versionCode;
    public final long lastUpdatedDate;
    public final String label;
    public final LabelType normalizedLabel;
    public final String sectionLabel;

    public AppDetailEntity(int id, int flags, byte[] icon, int iconColor, long versionCode, long lastUpdatedDate,
            String label, LabelType normalizedLabel, String sectionLabel) {
        this.id = id;
        this.flags = flags;
        this.icon = icon;
        this.iconColor = iconColor;
        this.versionCode = versionCode;
        this.lastUpdatedDate = lastUpdatedDate;
        this.label = label;
        this.normalizedLabel = normalizedLabel;
        this.sectionLabel = sectionLabel;
    }
}
