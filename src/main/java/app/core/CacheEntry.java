package app.core;

/**
 * One playback session of a {@link SyncedCache}: its key, its window, the window's sequence number
 * (-1 until known) and, for an ad, the ad's period.
 */
public final class CacheEntry {
    public final SyncedCache owner;
    public final String key;
    public final int type;
    public long tick;
    /** The ad this session plays, or null for content. */
    public Timestamp stamp;
    public boolean submitted;
    public boolean notified;

    public CacheEntry(SyncedCache owner, String key, int type, Timestamp timestamp) {
        this.owner = owner;
        this.key = key;
        this.type = type;
        this.tick = timestamp == null ? -1L : timestamp.tick;
        this.stamp = timestamp != null && timestamp.isFixed() ? timestamp : null;
    }
}
