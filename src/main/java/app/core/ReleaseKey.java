package app.core;

/**
 * A key a {@link ReleaseManager} tracks: its id and the data it stands for.
 */
public final class ReleaseKey {
    public final int id;
    public final DataHolder data;

    public ReleaseKey(int id, DataHolder data) {
        this.id = id;
        this.data = data;
    }
}
