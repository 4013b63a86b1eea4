package app.core;

import kotlin.Lazy;
import kotlin.LazyKt;

import okio.FileSystem;

/**
 * The disk cache images share, made on first use: Coil's disk cache in the temporary directory's
 * "coil3_disk_cache" folder, sized by Coil's defaults (2% of the volume, 10 MB to 250 MB).
 */
public final class DiskCacheHolder {
    public static final Lazy<DiskCache> instance$delegate = LazyKt.lazy(() -> new DiskCache(new coil3.disk.DiskCache.Builder()
            .directory(FileSystem.SYSTEM_TEMPORARY_DIRECTORY.resolve("coil3_disk_cache"))
            .build()));

    private DiskCacheHolder() {
    }
}
