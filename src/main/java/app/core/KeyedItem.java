package app.core;

/**
 * A pair of values (Kotlin's Pair under its callers' name): {@link #key} first, {@link #value}
 * second. As one root of the class path as a file system, the pair is the file system (a
 * directory's or a zip archive's) and the path in it where the root starts.
 */
public final class KeyedItem extends SyncParam {
    public final okio.FileSystem fileSystem;
    public final okio.Path path;
    /** The first value. */
    public final Object key;
    /** The second value. */
    public final Object value;

    public KeyedItem(okio.FileSystem fileSystem, okio.Path path) {
        super(fileSystem, path);
        this.fileSystem = fileSystem;
        this.path = path;
        this.key = fileSystem;
        this.value = path;
    }

    /** A pair of key and value. */
    public KeyedItem(Object key, Object value) {
        super(key, value);
        this.fileSystem = null;
        this.path = null;
        this.key = key;
        this.value = value;
    }
}
