package app.core

import dralalio.launcher.theming.color_palette.ColorPalette

/** Gives the colour palette the launcher is themed with. */
interface ColorsSource {
    fun colorPalette(): ColorPalette
}
