package app.core;

/** A row of the Feed table: one item (app, shortcut, widget...) at a place of a feed page. */
public final class Entry {
    public final int id;
    public final int type;
    public final long itemId;
    public final int itemType;
    public final int itemIndex;
    public final int flags;
    public final long uploadTimestamp;

    public Entry(int id, int type, long itemId, int itemType, int itemIndex, int flags, long uploadTimestamp) {
        this.id = id;
        this.type = type;
        this.itemId = itemId;
        this.itemType = itemType;
        this.itemIndex = itemIndex;
        this.flags = flags;
        this.uploadTimestamp = uploadTimestamp;
    }
}
