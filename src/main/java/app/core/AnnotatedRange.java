package app.core;

/**
 * One annotation of an {@link AnnotatedText}: item applies to the characters start (inclusive) to
 * end (exclusive) and is told apart from others by tag. The item is a paragraph style
 * ({@link ShortcutSpec}), a span style ({@link ShortcutConfig}), a text-to-speech reading
 * ({@link StringValue}), a URL ({@link UrlValue}), a link ({@link LogEntry}) or a String.
 */
public final class AnnotatedRange {
    public final Object item;
    public final int start;
    public final int end;
    public final String tag;

    public AnnotatedRange(Object item, int start, int end, String tag) {
        this.item = item;
        this.start = start;
        this.end = end;
        this.tag = tag;
    }
}
