package app.core

/** The launcher's theme values outside a composition. */
object AppTheme {
    /** The colour palette in force (the default of [ThemeLocals.COLORS]). */
    @JvmStatic
    val colors: ColorPalette
        get() = ThemeLocals.COLORS.defaultValue as ColorPalette
}
