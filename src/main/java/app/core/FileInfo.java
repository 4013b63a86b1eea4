package app.core;

/** What a content provider tells of a file: its display name (null when unknown) and size in bytes (-1 when unknown). */
public final class FileInfo {
    public final String displayName;
    public final long size;

    public FileInfo(String displayName, long size) {
        this.displayName = displayName;
        this.size = size;
    }
}
