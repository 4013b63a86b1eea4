package app.core;

/**
 * One feed of the home screen (the favourites or a folder), by its id in the Feed table, with the
 * items put in it, in order (an item set outside the Feed table has id -1).
 */
public final class FeedEntry {
    /** The Feed table's id of the favourites. */
    public static final int FAVORITES_ID = 9;

    public final int id;
    private final java.util.LinkedHashSet<ShortcutInfo3> items = new java.util.LinkedHashSet<>();

    public FeedEntry(int id) {
        this.id = id;
    }

    /** Adds the item at the end; an item already in the feed stays where it is. */
    public synchronized boolean add(ShortcutInfo3 item) {
        return items.add(item);
    }

    public synchronized boolean remove(ShortcutInfo3 item) {
        return items.remove(item);
    }

    public synchronized boolean contains(ShortcutInfo3 item) {
        return items.contains(item);
    }
}
