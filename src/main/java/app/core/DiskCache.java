package app.core;

/**
 * The image loader's disk cache: Coil's {@link coil3.disk.DiskCache}, which it holds.
 */
public final class DiskCache {
    public final coil3.disk.DiskCache cache;

    public DiskCache(coil3.disk.DiskCache cache) {
        this.cache = cache;
    }
}
