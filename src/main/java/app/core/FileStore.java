package app.core;

import java.io.File;

/**
 * Files kept in one directory of the app's storage.
 */
public class FileStore {
    public final File directory;

    public FileStore(File directory) {
        this.directory = directory;
    }
}
