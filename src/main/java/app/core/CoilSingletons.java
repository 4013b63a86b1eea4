package app.core;

import okio.FileSystem;

/**
 * What the image loader's shared caches live in: the system file system, and the temporary
 * directory (the app's cache directory on Android) as the base of the disk cache.
 */
public final class CoilSingletons {
    public static final FileStorage fileStorage = new FileStorage(FileSystem.SYSTEM);
    public static final CacheFilePath baseDirectory = new CacheFilePath(FileSystem.SYSTEM_TEMPORARY_DIRECTORY);

    private CoilSingletons() {
    }
}
