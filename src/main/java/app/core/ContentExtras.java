package app.core;

/** What a content page shows besides its title: a subtitle and an image resource (0 for none). */
public final class ContentExtras {
    public final CharSequence subtitle;
    public final int imageRes;

    public ContentExtras(CharSequence subtitle, int imageRes) {
        this.subtitle = subtitle;
        this.imageRes = imageRes;
    }
}
