/*
 * Immutable value holding a wallpaper, a style id, a font and an icon pack, with equality and
 * hashing over all four.
 */
package app.core;

public final class ThemeAttributes {
    public final Wallpaper wallpaper;
    public final String styleUuid;
    public final Font font;
    public final IconPack iconPack;

    public ThemeAttributes(Wallpaper wallpaper, String styleUuid, Font font, IconPack iconPack) {
        this.wallpaper = wallpaper;
        this.styleUuid = styleUuid;
        this.font = font;
        this.iconPack = iconPack;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThemeAttributes)) {
            return false;
        }
        ThemeAttributes themeAttributes = (ThemeAttributes) obj;
        // Only styleUuid goes through ObjectsUtil.areEqual; this object's wallpaper, font and icon
        // pack are called directly, so they must be non-null or equals throws.
        return this.wallpaper.equals(themeAttributes.wallpaper) && ObjectsUtil.areEqual(this.styleUuid, themeAttributes.styleUuid) && this.font.equals(themeAttributes.font) && this.iconPack.equals(themeAttributes.iconPack);
    }

    @Override
    public final int hashCode() {
        // Folds wallpaper, style id, font and icon pack in that order with factor 31, matching the
        // fields that equals compares.
        return this.iconPack.hashCode() + (this.font.hashCode() + HashCombiner.combine(this.wallpaper.hashCode() * 31, this.styleUuid, 31)) * 31;
    }

    @Override
    public final String toString() {
        // The printed labels "ProRelevantThemeAttributes" and "atAGlanceStyleUuid" differ from the
        // class and field names.
        return "ProRelevantThemeAttributes(wallpaper=" + this.wallpaper + ", atAGlanceStyleUuid=" + this.styleUuid + ", font=" + this.font + ", iconPack=" + this.iconPack + ")";
    }
}
