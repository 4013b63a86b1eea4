package app.core;

import dralalio.launcher.savesystem.Database;

/**
 * Holds the launcher database whose similar-app cache {@link CacheCleanupCoroutine} (label 1)
 * prunes.
 */
public class CacheHolder {
    public final Database cacheDao;
    /** What a sheet keeps loaded while it is open; cleared to load it again. */
    public Object cache;

    public CacheHolder(Database cacheDao) {
        this.cacheDao = cacheDao;
    }
}
