package app.core;

/**
 * The static side of {@link dralalio.launcher.themes.ThemesActivity}: the extra naming the page the
 * themes screen opens on.
 */
public final class ThemesCompanion {
    public static final String EXTRA_PAGE = "dralalio.launcher.themes.extra.PAGE";
    /** The extra naming the theme the themes screen shows first. */
    public static final String EXTRA_THEME_ID = "dralalio.launcher.themes.extra.THEME_ID";
}
