package app.core;

/**
 * The flags of a Shortcut row ({@link #id}) as the item actions change them (such as
 * {@link ShortcutItem#FLAG_SHOWN_IN_APP_LIST}). {@link ListingDao#dao} writes them back.
 */
public class EntityRecord {
    public final int id;
    public int flags;

    public EntityRecord(int id, int flags) {
        this.id = id;
        this.flags = flags;
    }
}
