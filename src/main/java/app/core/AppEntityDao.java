package app.core;

import dralalio.launcher.savesystem.Database;

/**
 * Writes the rows a package update changes: App rows (upsert, delete) and Shortcut rows (update),
 * through the tables' DAOs.
 */
public final class AppEntityDao {
    private final Database database;

    public AppEntityDao(Database database) {
        this.database = database;
    }

    /** Writes the whole App row; a row with id 0 gets a new id. */
    public void upsert(AppEntity entity) {
        database.rowDao().insert(entity);
    }

    public void delete(DeleteRequest request) {
        database.rowDao().delete(request.id);
    }

    /** Writes the whole Shortcut row. */
    public void update(ShortcutEntity entity) {
        database.listingDao().insert(entity);
    }
}
