package app.core;

/**
 * The flags of a Shortcut row ({@link #id}) as the item actions change them: bit 512 shows the
 * shortcut in the app list. {@link ListingDao#dao} writes them back.
 */
public class EntityRecord {
    public final int id;
    public int flags;

    public EntityRecord(int id, int flags) {
        this.id = id;
        this.flags = flags;
    }
}
