package app.core;

/** Where a search query matched a label: the start (in code points), the length matched and the edits needed. */
public final class MatchInfo {
    public final int offset;
    public final int length;
    public final int errors;

    public MatchInfo(int offset, int length, int errors) {
        this.offset = offset;
        this.length = length;
        this.errors = errors;
    }
}
