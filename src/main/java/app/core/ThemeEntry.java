package app.core;

import dralalio.launcher.theming.theming_ng.ThemeSource;
import dralalio.launcher.themes.ArtistInformation;

/**
 * A theme the themes screen lists (predefined, community or user theme), with the credits of the
 * artist whose wallpaper it uses (null when it has none). A stored theme also has its id, when and
 * why it was made, and its contents ({@link #state}); these are null (0) for the others.
 */
public abstract class ThemeEntry {
    public final ArtistInformation artist;
    public final String themeId;
    public final long createdAt;
    public final ThemeSource reason;
    public final ThemeEntryState state;

    protected ThemeEntry(ArtistInformation artist) {
        this(artist, null, 0L, null, null);
    }

    protected ThemeEntry(ArtistInformation artist, String themeId, long createdAt, ThemeSource reason, ThemeEntryState state) {
        this.artist = artist;
        this.themeId = themeId;
        this.createdAt = createdAt;
        this.reason = reason;
        this.state = state;
    }
}
