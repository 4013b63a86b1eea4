package app.core;

import dralalio.launcher.savesystem.Database;

/**
 * Access to the launcher's item rows in the launcher database, bound in the app module (ActionDispatcher4 case 20) over the database it binds.
 */
public final class LauncherItemDao {
    public final Database db;

    public LauncherItemDao(Database db) {
        this.db = db;
    }
}
