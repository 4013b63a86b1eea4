package app.core;

/**
 * One feed of the home screen (the favourites or a folder), by its id in the Feed table, with the
 * items put in it, in order (an item set outside the Feed table has id -1). Its listeners are told
 * of every change, on the thread that made it.
 */
public final class FeedEntry {
    /** The Feed table's id of the favourites. */
    public static final int FAVORITES_ID = 9;

    public final int id;
    private final java.util.LinkedHashSet<ShortcutInfo3> items = new java.util.LinkedHashSet<>();

    public FeedEntry(int id) {
        this.id = id;
    }

    private final java.util.List<Runnable> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Adds the item at the end; an item already in the feed stays where it is. */
    public boolean add(ShortcutInfo3 item) {
        boolean added;
        synchronized (this) {
            added = items.add(item);
        }
        return changed(added);
    }

    public boolean remove(ShortcutInfo3 item) {
        boolean removed;
        synchronized (this) {
            removed = items.remove(item);
        }
        return changed(removed);
    }

    /** Replaces the feed's items with these, in this order. */
    public void setAll(java.util.Collection<? extends ShortcutInfo3> newItems) {
        synchronized (this) {
            items.clear();
            items.addAll(newItems);
        }
        changed(true);
    }

    /** The feed's items, in order. */
    public synchronized java.util.List<ShortcutInfo3> getItems() {
        return new java.util.ArrayList<>(items);
    }

    public void addListener(Runnable listener) {
        listeners.add(listener);
    }

    public void removeListener(Runnable listener) {
        listeners.remove(listener);
    }

    private boolean changed(boolean changed) {
        if (changed) {
            for (Runnable listener : listeners) {
                listener.run();
            }
        }
        return changed;
    }

    public synchronized boolean contains(ShortcutInfo3 item) {
        return items.contains(item);
    }
}
