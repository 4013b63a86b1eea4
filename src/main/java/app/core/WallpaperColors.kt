package app.core

import android.content.Context
import android.graphics.Color
import dralalio.launcher.theming.WallpaperColorPalette

/** Picks colours out of a wallpaper palette. */
object WallpaperColors {
    /**
     * The wallpaper colour best used as an accent: the most saturated of primary, secondary and
     * tertiary (the first of equals).
     */
    @JvmStatic
    fun bestWallpaperColor(context: Context, palette: WallpaperColorPalette): Int {
        val hsv = FloatArray(3)
        var best = palette.primary
        var bestSaturation = -1f
        for (color in listOfNotNull(palette.primary, palette.secondary, palette.tertiary)) {
            Color.colorToHSV(color, hsv)
            if (hsv[1] > bestSaturation) {
                bestSaturation = hsv[1]
                best = color
            }
        }
        return best
    }
}
