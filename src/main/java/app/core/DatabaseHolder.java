package app.core;

import dralalio.launcher.savesystem.Database;

/**
 * Holds the launcher database whose old rows {@link CacheCleanupCoroutine} (label 0) deletes.
 */
public class DatabaseHolder {
    public final Database database;

    public DatabaseHolder(Database database) {
        this.database = database;
    }

    /** The database DAO bodies run on. */
    public Database getConnection() {
        return database;
    }
}
