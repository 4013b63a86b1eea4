package app.core;

import java.io.File;

/**
 * Watches a file for changes: each change of it is sent on {@link #channel} (as Unit), for a
 * reader that reloads the file.
 */
public final class FileWatcher {
    public final File file;
    public final MessageChannel channel = new MessageChannel();

    public FileWatcher(File file) {
        this.file = file;
    }
}
