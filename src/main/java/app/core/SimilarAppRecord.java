package app.core;

/**
 * A row of the SimilarApp table: the app at {@code similarIndex} in the list of apps similar to
 * {@code originalPackageName}.
 */
public final class SimilarAppRecord {
    public final int similarIndex;
    public final int flags;
    public final long timestamp;
    public final String originalPackageName;
    public final String similarPackageName;

    public SimilarAppRecord(int similarIndex, int flags, long timestamp, String originalPackageName, String similarPackageName) {
        this.similarIndex = similarIndex;
        this.flags = flags;
        this.timestamp = timestamp;
        this.originalPackageName = originalPackageName;
        this.similarPackageName = similarPackageName;
    }
}
