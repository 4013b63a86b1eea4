package app.core;

import dralalio.launcher.savesystem.Database;

/**
 * What an item dialog refreshes apps with: the scope the refresh runs in, the app repository, the
 * launcher database and what is told when it is done.
 */
public final class DataContext {
    public final TaskScope scope;
    public final AppRepository repository;
    public final Database database;
    public final Runnable notifier;

    public DataContext(TaskScope scope, AppRepository repository, Database database, Runnable notifier) {
        this.scope = scope;
        this.repository = repository;
        this.database = database;
        this.notifier = notifier;
    }
}
