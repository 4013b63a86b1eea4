package app.core;

/**
 * One feed of the home screen (the favourites or a folder), by its id in the Feed table.
 */
public final class FeedEntry {
    public final int id;

    public FeedEntry(int id) {
        this.id = id;
    }
}
