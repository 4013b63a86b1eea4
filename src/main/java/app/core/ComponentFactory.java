/*
 * Captures six dependencies once and forwards them, in constructor order, to each ComponentSet
 * that create builds, so all sets from one factory share one database, settings store and
 * preferences instance.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.savesystem.Database;

/**
 * Holds shared dependencies and passes the same references to every ComponentSet it builds.
 */
public final class ComponentFactory {
    public final Context context;
    public final ProfileSource repository;
    public final Database database;
    public final SettingsStore dataSource;
    public final FileStore fileStore;
    public final SharedPreferences preferences;

    /**
     * Every parameter is stored unchanged, and none is checked for null.
     */
    public ComponentFactory(Context context, SharedPreferences sharedPreferences, Database database, ProfileSource repository, SettingsStore dataSource, FileStore fileStore) {
        this.context = context;
        this.preferences = sharedPreferences;
        this.database = database;
        this.repository = repository;
        this.dataSource = dataSource;
        this.fileStore = fileStore;
    }

    /**
     * Each call builds a new ComponentSet.
     */
    public final ComponentSet create() {
        return new ComponentSet(this.context, this.preferences, this.database, this.repository, this.dataSource, this.fileStore);
    }
}
