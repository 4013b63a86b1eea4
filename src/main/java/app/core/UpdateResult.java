package app.core;

/** How an update went: whether anything changed. */
public final class UpdateResult {
    public final boolean updated;

    public UpdateResult(boolean updated) {
        this.updated = updated;
    }
}
