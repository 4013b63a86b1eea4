package app.core;

/** An entry shown with an icon: where its icon comes from, its title and an optional second line. */
public class IconItem {
    public final IconDrawableSource iconProvider;
    public final CharSequence title;
    public final CharSequence subtitle;

    public IconItem(IconDrawableSource iconProvider, CharSequence title, CharSequence subtitle) {
        this.iconProvider = iconProvider;
        this.title = title;
        this.subtitle = subtitle;
    }
}
