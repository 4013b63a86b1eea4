package app.core;

/** A row of the SimilarApp table: an app shown as similar to another, at a rank. */
public final class Link {
    public final long timestamp;
    public final String originalPackageName;
    public final String similarPackageName;
    public final int index;
    public final int flags;

    public Link(long timestamp, String originalPackageName, String similarPackageName, int index, int flags) {
        this.timestamp = timestamp;
        this.originalPackageName = originalPackageName;
        this.similarPackageName = similarPackageName;
        this.index = index;
        this.flags = flags;
    }
}
