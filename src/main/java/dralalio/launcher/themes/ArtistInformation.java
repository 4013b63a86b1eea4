package dralalio.launcher.themes;

/**
 * Credits of a theme's artist: their name, the page about them (null when there is none) and the
 * two images of them the theme preview shows (their avatar and a larger picture).
 */
public final class ArtistInformation {
    public final String artistName;
    public final String url;
    public final ArtistImage primaryImage;
    public final ArtistImage secondaryImage;

    public ArtistInformation(String artistName, String url, ArtistImage primaryImage, ArtistImage secondaryImage) {
        this.artistName = artistName;
        this.url = url;
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
    }
}
