package app.core;

import android.content.Context;
import android.content.pm.PackageManager;

import dralalio.launcher.savesystem.Database;

/**
 * What a package update works with: the package manager, the user profiles, the source of
 * launcher activities, the launcher's item store, the shortcut listener told of changed shortcuts
 * and the launcher database.
 */
public final class AppContext {
    public final Context context;
    public final PackageManager packageManager;
    public final ProfileSource profiles;
    public final AppsProvider activitySource;
    public final ItemSource store;
    public final ShortcutListener shortcutListener;
    public final LauncherDatabase database;

    public AppContext(Context context, ProfileSource profiles, AppsProvider activitySource, ItemSource store,
            ShortcutListener shortcutListener, Database database) {
        this.context = context;
        this.packageManager = context.getPackageManager();
        this.profiles = profiles;
        this.activitySource = activitySource;
        this.store = store;
        this.shortcutListener = shortcutListener;
        this.database = new LauncherDatabase(database);
    }
}
