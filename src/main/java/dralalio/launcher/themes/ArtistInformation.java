package dralalio.launcher.themes;

/**
 * Credits of a theme's artist: their name and the page about them (null when there is none).
 */
public final class ArtistInformation {
    public final String artistName;
    public final String url;

    public ArtistInformation(String artistName, String url) {
        this.artistName = artistName;
        this.url = url;
    }
}
