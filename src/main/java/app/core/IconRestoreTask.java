package app.core;

import dralalio.launcher.savesystem.Database;

/**
 * Redraws every app and shortcut icon after the launcher's icon pack changed and, in the icon
 * assistant's restore modes, puts back the custom icons stored for the new pack
 * ({@link DialogActionLambda} label 10 does the work). {@code updatedCount} counts the icons
 * restored.
 */
public final class IconRestoreTask {
    public final Object mode;
    public final Object database;
    public final Object appIconCache;
    public final Object itemIconCache;
    public int updatedCount;

    public IconRestoreTask(IconRestoreMode mode, Database database, AppIconCache appIconCache, ItemIconCache itemIconCache) {
        this.mode = mode;
        this.database = database;
        this.appIconCache = appIconCache;
        this.itemIconCache = itemIconCache;
    }

    /** Runs the restore for the icon pack {@code iconPackId}; gives the number of icons restored. */
    public int restore(String iconPackId) {
        Database db = (Database) database;
        new DialogActionLambda(10, this, iconPackId).invoke(new EntityWriter(db.rowDao(), db.listingDao()));
        return updatedCount;
    }
}
