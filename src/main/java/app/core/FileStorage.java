package app.core;

import okio.FileSystem;

/** The file system caches store their files in (okio's). */
public final class FileStorage {
    public final FileSystem fileSystem;

    public FileStorage(FileSystem fileSystem) {
        this.fileSystem = fileSystem;
    }
}
