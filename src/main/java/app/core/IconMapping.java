package app.core;

/**
 * A row of the CustomIcon table: the icon chosen for an item ({@code itemKey}), taken from
 * the icon pack {@code sourceIppn} (package and resource or class name) while
 * {@code launcherIppn} was the launcher's icon pack. Flag bit 0 marks a mapping made
 * automatically.
 */
public final class IconMapping {
    /** The row id (CustomIcon.id), which App and Shortcut rows point at. */
    public final long iconId;
    public final ItemKey itemKey;
    public final String iconResourceName;
    public final String iconPackageName;
    public final String iconClassName;
    public final String sourceIppn;
    public final String launcherIppn;
    public final int flags;
    public final long timestamp;

    public IconMapping(long iconId, ItemKey itemKey, String iconResourceName, String iconPackageName, String iconClassName,
            String sourceIppn, String launcherIppn, int flags, long timestamp) {
        this.iconId = iconId;
        this.itemKey = itemKey;
        this.iconResourceName = iconResourceName;
        this.iconPackageName = iconPackageName;
        this.iconClassName = iconClassName;
        this.sourceIppn = sourceIppn;
        this.launcherIppn = launcherIppn;
        this.flags = flags;
        this.timestamp = timestamp;
    }
}
