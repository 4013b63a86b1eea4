package app.core;

/**
 * A marker file in a file store: present while a crash-reporting step runs.
 */
public final class CrashMarker {
    public final String fileName;
    public final FileStore store;

    public CrashMarker(String fileName, FileStore store) {
        this.fileName = fileName;
        this.store = store;
    }
}
