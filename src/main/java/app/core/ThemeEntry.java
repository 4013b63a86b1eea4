package app.core;

import dralalio.launcher.themes.ArtistInformation;

/**
 * A theme the themes screen lists (predefined, community or user theme), with the credits of the
 * artist whose wallpaper it uses (null when it has none).
 */
public abstract class ThemeEntry {
    public final ArtistInformation artist;

    protected ThemeEntry(ArtistInformation artist) {
        this.artist = artist;
    }
}
