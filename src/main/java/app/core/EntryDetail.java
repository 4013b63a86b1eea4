package app.core;

/** The detail line of a notification entry; text may be null. */
public final class EntryDetail {
    public final CharSequence text;

    public EntryDetail(CharSequence text) {
        this.text = text;
    }
}
