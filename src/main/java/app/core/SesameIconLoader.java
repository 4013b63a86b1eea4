package app.core;

import ninja.sesame.lib.bridge.v1.SesameShortcut;

/**
 * Loads the icon of a Sesame shortcut (ThemeFileReader 7): suggestions get the search icon,
 * quick searches the app's stored icon, others the icon at the shortcut's icon uri, shaped as the
 * launcher's icons are.
 */
public final class SesameIconLoader {
    public final SesameShortcut shortcut;
    public final IconDatabaseProvider iconDatabaseProvider;
    /** The user profile the shortcut belongs to (a {@link UserProfile}). */
    public final Object profile;
    public final IconResolver iconResolver;
    /** Gives the context icons are made in (a {@link ContextHolder}). */
    public final Object contextProvider;
    public final IconConfig iconConfig;
    /** The theme's settings (a {@link dralalio.launcher.themes.ThemeSettings}). */
    public final Object themeSettings;

    public SesameIconLoader(SesameShortcut shortcut, IconDatabaseProvider iconDatabaseProvider, Object profile,
            IconResolver iconResolver, Object contextProvider, IconConfig iconConfig, Object themeSettings) {
        this.shortcut = shortcut;
        this.iconDatabaseProvider = iconDatabaseProvider;
        this.profile = profile;
        this.iconResolver = iconResolver;
        this.contextProvider = contextProvider;
        this.iconConfig = iconConfig;
        this.themeSettings = themeSettings;
    }
}
