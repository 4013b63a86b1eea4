package app.core;

import android.content.Context;

import dralalio.launcher.themes.ThemeSettings;

/** What the icon provider of a theme is made from. */
public final class IconProviderFactory {
    public final ThemeSettings themeSettings;
    public final Context context;
    /** The icons the theme asks for; null for the system's. */
    public final IconSourceSpec sourceSpec;
    /** The icon theme in use (a {@link SystemIconTheme} for the system's). */
    public final Object systemTheme;
    public final boolean applyShape;
    public final int iconSize;

    public IconProviderFactory(ThemeSettings themeSettings, Context context, IconSourceSpec sourceSpec, Object systemTheme,
            boolean applyShape, int iconSize) {
        this.themeSettings = themeSettings;
        this.context = context;
        this.sourceSpec = sourceSpec;
        this.systemTheme = systemTheme;
        this.applyShape = applyShape;
        this.iconSize = iconSize;
    }
}
