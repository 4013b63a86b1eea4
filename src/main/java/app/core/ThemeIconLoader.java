package app.core;

import kotlin.coroutines.Continuation;

/**
 * The icon of a theme in the theme switcher (kind 4): the first letter of its wallpaper's name on
 * a tile cut to the theme's icon shape, given the sheet's context.
 */
public final class ThemeIconLoader implements Action {
    public final ThemeValue theme;
    public final int kind;

    public ThemeIconLoader(ThemeValue theme, Continuation continuation, int kind) {
        this.theme = theme;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object context) {
        String name = theme.wallpaperName == null ? "" : StringHelpers.take(1, theme.wallpaperName);
        return new LetterTileDrawable(name, new TileColor(0xFF607D8B), theme.icons.shape, 0);
    }
}
