package app.core;

/**
 * The static side of {@link dralalio.launcher.themes.ThemesActivity}: the extra naming the page the
 * themes screen opens on.
 */
public final class ThemesCompanion implements ThemesActivityCompanion {
    public static final String EXTRA_PAGE = "dralalio.launcher.themes.extra.PAGE";
    /** The pages of the themes screen: the launcher's predefined themes, community themes, the user's themes. */
    public static final int PAGE_PREDEFINED = 0;
    public static final int PAGE_COMMUNITY = 1;
    public static final int PAGE_USER = 2;
    /** The extra naming the theme the themes screen shows first. */
    public static final String EXTRA_THEME_ID = "dralalio.launcher.themes.extra.THEME_ID";
}
