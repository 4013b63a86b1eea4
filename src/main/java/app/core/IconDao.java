package app.core;

/** Reads stored icons (the App table's icon blobs) from the launcher database. */
public final class IconDao {
    public final AppDatabase database;

    public IconDao(AppDatabase database) {
        this.database = database;
    }
}
