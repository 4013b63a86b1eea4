package app.core;

import dralalio.launcher.savesystem.Database;

/** The launcher database as package updates read it: its Shortcut rows by shortcut id. */
public final class LauncherDatabase {
    public final Database database;

    public LauncherDatabase(Database database) {
        this.database = database;
    }

    public ShortcutDao shortcutDao() {
        return new ShortcutDao(database);
    }
}
