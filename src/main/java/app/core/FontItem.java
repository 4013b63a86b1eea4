package app.core;

/** A font the font chooser lists: its name and a line describing it. */
public final class FontItem {
    public final String name;
    public final CharSequence description;

    public FontItem(String name, CharSequence description) {
        this.name = name;
        this.description = description;
    }
}
