package app.core;

import dralalio.launcher.themes.ArtistInformation;

/** A theme the themes screen lists together with its stored settings (its Theme row). */
public class ThemeDescriptor extends ThemeEntry {
    public final ThemeRecord record;

    public ThemeDescriptor(ArtistInformation artist, ThemeRecord record) {
        super(artist);
        this.record = record;
    }
}
