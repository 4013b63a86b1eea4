package app.core;

/**
 * One row of the launcher database's Widget table: a widget placed by the user, its provider
 * (package and class, for a user serial), when it was added, its app widget id, label, section,
 * size (width as a percentage of the row, height in dp), flags and alignment.
 */
public final class WidgetInfo {
    public final int id;
    public final String packageName;
    public final String className;
    public final long user;
    public final long timestamp;
    public final int widgetId;
    public final String label;
    public final LabelType normalizedLabel;
    public final String sectionLabel;
    public final int widthPercentage;
    public final int heightDp;
    /**
     * Bit 0x80 marks a popup widget, 0x100 a restoration still pending; the low six bits are the
     * reasons an automatic restoration failed.
     */
    public final int flags;
    /** How the widget is aligned in its row; not a constructor argument. */
    public int alignment;

    public WidgetInfo(int id, String packageName, String className, long user, long timestamp, int widgetId, String label,
            LabelType normalizedLabel, String sectionLabel, int widthPercentage, int heightDp, int flags) {
        this.id = id;
        this.packageName = packageName;
        this.className = className;
        this.user = user;
        this.timestamp = timestamp;
        this.widgetId = widgetId;
        this.label = label;
        this.normalizedLabel = normalizedLabel;
        this.sectionLabel = sectionLabel;
        this.widthPercentage = widthPercentage;
        this.heightDp = heightDp;
        this.flags = flags;
    }
}
