package dralalio.launcher.themes;

/** An image of a theme's artist, by where it is loaded from ({@link #source}, e.g. an app.core.ArtistSource). */
public final class ArtistImage {
    public final Object source;

    public ArtistImage(Object source) {
        this.source = source;
    }
}
