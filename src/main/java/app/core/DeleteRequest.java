package app.core;

/** The App row to delete, by its id; defaults is the Kotlin default-argument mask (0: all given). */
public final class DeleteRequest {
    public final int id;

    public DeleteRequest(int id, int defaults) {
        this.id = id;
    }
}
