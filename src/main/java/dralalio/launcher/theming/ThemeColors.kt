package dralalio.launcher.theming

import app.core.ColorsSource
import dralalio.launcher.theming.color_palette.ColorPalette

/**
 * The colours the launcher is drawn with: the theme palette, an override colour (0 when not set)
 * and the palette taken from the wallpaper.
 */
class ThemeColors(
    private val palette: ColorPalette,
    private val override: Int,
    val wallpaperPalette: WallpaperColorPalette
) : ColorsSource {
    override fun colorPalette(): ColorPalette = palette

    fun overrideColor(): Int = override
}
