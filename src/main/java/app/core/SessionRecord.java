package app.core;

/**
 * A crash-reporting session, known by its id.
 */
public final class SessionRecord {
    public final String id;

    public SessionRecord(String id) {
        this.id = id;
    }
}
