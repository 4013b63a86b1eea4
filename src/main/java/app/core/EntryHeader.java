package app.core;

/** The header of a notification entry: its title and, when there is one, its subtitle. */
public final class EntryHeader {
    public final CharSequence title;
    public final CharSequence subtitle;

    public EntryHeader(CharSequence title, CharSequence subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }
}
