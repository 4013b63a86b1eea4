package app.core;

/** A paragraph's indent: of its first line and of the rest (packed text sizes, see LongValue). */
public final class ShortcutCategory {
    /** No indent. */
    public static final ShortcutCategory DEFAULT = new ShortcutCategory(0L, 0L);

    public final long firstLine;
    public final long restLine;

    public ShortcutCategory(long firstLine, long restLine) {
        this.firstLine = firstLine;
        this.restLine = restLine;
    }
}
