package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.savesystem.Database;

/**
 * The shared dependencies a ComponentFactory hands out together, the same references each time.
 * (ComponentFactory's first-commit lines named this class AppComponents, which is another class.)
 */
public final class ComponentSet {
    public final Context context;
    public final SharedPreferences preferences;
    public final Database database;
    public final ProfileSource repository;
    public final SettingsStore dataSource;
    public final FileStore fileStore;

    public ComponentSet(Context context, SharedPreferences preferences, Database database, ProfileSource repository, SettingsStore dataSource, FileStore fileStore) {
        this.context = context;
        this.preferences = preferences;
        this.database = database;
        this.repository = repository;
        this.dataSource = dataSource;
        this.fileStore = fileStore;
    }
}
