package app.core;

import java.io.IOException;
import java.nio.file.Files;

/**
 * The image loader's disk cache: Coil's {@link coil3.disk.DiskCache}, which it holds. Entries are
 * kept by key, e.g. a shortcut's tile under its shortcut id.
 */
public final class DiskCache {
    public final coil3.disk.DiskCache cache;

    public DiskCache(coil3.disk.DiskCache cache) {
        this.cache = cache;
    }

    /** Coil's disk cache of up to maxSize bytes of files in directory of the file storage. */
    public DiskCache(long maxSize, FileStorage storage, CacheFilePath directory) {
        this(new coil3.disk.DiskCache.Builder()
            .directory(directory.path)
            .fileSystem(storage.fileSystem)
            .maxSizeBytes(maxSize)
            .build());
    }

    /**
     * Reads the cached image of holder's shortcut (kept under its shortcut id) into holder; leaves
     * it null when none is cached or the file can't be read. options is the tile's config.
     */
    public static void load(DiskCache cache, ShortcutHolder holder, Object options) {
        coil3.disk.DiskCache.Snapshot snapshot = cache.cache.openSnapshot(holder.item.id);
        if (snapshot == null) {
            return;
        }
        try {
            holder.image = Files.readAllBytes(snapshot.getData().toFile().toPath());
        } catch (IOException e) {
            holder.image = null;
        } finally {
            snapshot.close();
        }
    }
}
