package app.core;

/**
 * A text card's texts, resolved for a context: its title and an optional description.
 */
public final class TextModel {
    public final CharSequence title;
    public final CharSequence description;

    public TextModel(CharSequence title, CharSequence description) {
        this.title = title;
        this.description = description;
    }
}
