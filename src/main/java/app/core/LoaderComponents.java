package app.core;

import android.content.Context;

import dralalio.launcher.savesystem.Database;

/**
 * What every launcher item's holder ({@link AbstractIconHolder}) is built with: the context, the
 * shared icon cache, the database, the settings, the icon size and shape settings and the user
 * profiles.
 */
public final class LoaderComponents {
    public final Context context;
    public final IconCache cacheStore;
    public final Database database;
    public final SettingsStore prefs;
    public final PersistenceStore persistence;
    public final IconLoader loader;
    public final ProfileSource userManager;

    public LoaderComponents(Context context, IconCache cacheStore, Database database, SettingsStore prefs,
            PersistenceStore persistence, IconLoader loader, ProfileSource userManager) {
        this.context = context;
        this.cacheStore = cacheStore;
        this.database = database;
        this.prefs = prefs;
        this.persistence = persistence;
        this.loader = loader;
        this.userManager = userManager;
    }
}
