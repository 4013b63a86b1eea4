package app.core;

import java.io.File;

import okio.Path;

/** A path of a cache's files (okio's Path). */
public final class CacheFilePath {
    public final Path path;

    public CacheFilePath(Path path) {
        this.path = path;
    }

    /** The child path of that name. */
    public CacheFilePath resolve(String child) {
        return new CacheFilePath(path.resolve(child));
    }

    public File toFile() {
        return path.toFile();
    }
}
