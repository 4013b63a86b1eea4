package app.core;

/**
 * An entry of the home screen grid: its row id and the item it shows (0 and nulls for an empty
 * place), what the item is (package, class, label, intent, user), its icon, the widget it hosts
 * and when it was placed.
 */
public final class GridEntry {
    public final long id;
    public final long itemId;
    public final String type;
    public final String packageName;
    public final String className;
    public final String label;
    public final String intentUri;
    public final long user;
    public final String iconUri;
    public final String widgetProvider;
    public final String extras;
    public final long timestamp;
    public final Integer column;
    public final Integer row;

    /**
     * mask is the defaults mask of the arguments left out: bit 1 << i puts argument i back to its
     * default (0 or null).
     */
    public GridEntry(long id, long itemId, String type, String packageName, String className, String label, String intentUri,
            long user, String iconUri, String widgetProvider, String extras, long timestamp, Integer column, Integer row,
            int mask) {
        this.id = (mask & 1) != 0 ? 0L : id;
        this.itemId = (mask & 2) != 0 ? 0L : itemId;
        this.type = (mask & 4) != 0 ? null : type;
        this.packageName = (mask & 8) != 0 ? null : packageName;
        this.className = (mask & 16) != 0 ? null : className;
        this.label = (mask & 32) != 0 ? null : label;
        this.intentUri = (mask & 64) != 0 ? null : intentUri;
        this.user = (mask & 128) != 0 ? 0L : user;
        this.iconUri = (mask & 256) != 0 ? null : iconUri;
        this.widgetProvider = (mask & 512) != 0 ? null : widgetProvider;
        this.extras = (mask & 1024) != 0 ? null : extras;
        this.timestamp = (mask & 2048) != 0 ? 0L : timestamp;
        this.column = (mask & 4096) != 0 ? null : column;
        this.row = (mask & 8192) != 0 ? null : row;
    }
}
