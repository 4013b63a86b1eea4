package app.core;

import dralalio.launcher.savesystem.Database;

/**
 * Access to the launcher's folders in the launcher database, bound in the app module (ActionDispatcher4 case 20) over the database it binds.
 */
public final class FolderDao {
    public final Database db;

    public FolderDao(Database db) {
        this.db = db;
    }
}
