package app.core;

import dralalio.launcher.icon.IconShape;

/**
 * What a letter-tile icon is drawn from: its title (and the optional badge text under it), the
 * tile shape and the icon provider that draws the bitmaps.
 */
public final class LoaderHolder {
    public final IconProvider iconProvider;
    public final String title;
    public final String badgeText;
    public final IconShape tileStyle;

    public LoaderHolder(IconProvider iconProvider, String title, String badgeText, IconShape tileStyle) {
        this.iconProvider = iconProvider;
        this.title = title;
        this.badgeText = badgeText;
        this.tileStyle = tileStyle;
    }
}
