package app.core;

/** A change of an item's icon, as the screens hear it: the CustomIcon row it stands in ({@link #infoId}). */
public final class IconChange {
    public final long itemId;
    public long infoId;

    public IconChange(long itemId) {
        this.itemId = itemId;
    }
}
