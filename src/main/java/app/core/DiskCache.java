package app.core;

/**
 * The image loader's disk cache (Coil's): up to maxSize bytes of files in its directory of the
 * file storage.
 */
public class DiskCache {
    public final long maxSize;
    public final FileStorage storage;
    public final CacheFilePath directory;
    public final coil3.disk.DiskCache cache;

    public DiskCache(long maxSize, FileStorage storage, CacheFilePath directory) {
        this.maxSize = maxSize;
        this.storage = storage;
        this.directory = directory;
        this.cache = new coil3.disk.DiskCache.Builder()
            .directory(directory.path)
            .fileSystem(storage.fileSystem)
            .maxSizeBytes(maxSize)
            .build();
    }
}
