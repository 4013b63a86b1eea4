package app.core;

/**
 * One root of the class path as a file system: the file system (a directory's or a zip
 * archive's) and the path in it where the root starts.
 */
public final class KeyedItem {
    public final okio.FileSystem fileSystem;
    public final okio.Path path;

    public KeyedItem(okio.FileSystem fileSystem, okio.Path path) {
        this.fileSystem = fileSystem;
        this.path = path;
    }
}
