package app.core;

/**
 * A row of the Oc table: one opening of an item (app, shortcut...) at {@code date} (epoch ms),
 * with the time zone offset then and how long it stayed open.
 */
public final class RecordEntity {
    public final long date;
    public final long itemId;
    public final int itemType;
    public final int flags;
    public final int timeZoneOffset;
    public final long duration;

    public RecordEntity(long date, long itemId, int itemType, int flags, int timeZoneOffset, long duration) {
        this.date = date;
        this.itemId = itemId;
        this.itemType = itemType;
        this.flags = flags;
        this.timeZoneOffset = timeZoneOffset;
        this.duration = duration;
    }
}
