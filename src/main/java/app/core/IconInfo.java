package app.core;

/**
 * A row of the CustomIcon table: the icon chosen for an item. {@link #orderIndex} is the item's
 * id, {@link #packId} the icon pack the icon comes from ("" for the system's icons),
 * {@link #iconPack} the icon pack in use when it was chosen; the icon itself is named by
 * package, resource and class. {@link #id} is 0 until the row is stored.
 */
public final class IconInfo {
    public long id;
    public final long orderIndex;
    public final int itemType;
    public final int flags;
    public final String packId;
    public final String iconPackageName;
    public final String iconResourceName;
    public final String iconPack;
    public final long timestamp;
    public final String iconClassName;

    public IconInfo(long id, long orderIndex, int itemType, int flags, String packId, String iconPackageName,
            String iconResourceName, String iconPack, long timestamp, String iconClassName) {
        this.id = id;
        this.orderIndex = orderIndex;
        this.itemType = itemType;
        this.flags = flags;
        this.packId = packId;
        this.iconPackageName = iconPackageName;
        this.iconResourceName = iconResourceName;
        this.iconPack = iconPack;
        this.timestamp = timestamp;
        this.iconClassName = iconClassName;
    }
}
