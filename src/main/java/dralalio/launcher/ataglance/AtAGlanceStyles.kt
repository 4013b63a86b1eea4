package dralalio.launcher.ataglance

import dralalio.launcher.text.RemoteFont

/**
 * Names an at-a-glance style: the line it styles ("day_of_week"), the style's name ("fancy") and
 * its options (e.g. "color" to "material_desaturated").
 */
data class AtAGlanceInfo @JvmOverloads constructor(
    val type: String,
    val style: String,
    val params: Map<String, String> = emptyMap(),
)

/** A colour of an at-a-glance style. */
sealed class AtAGlanceStyleColor {
    /** A swatch of one of the launcher's palettes, so the style follows the theme. */
    data class PaletteColor(val palette: Palette, val swatch: Swatch) : AtAGlanceStyleColor() {
        enum class Palette { MATERIAL_VIVID }

        enum class Swatch { STROKE }
    }
}

/** A style of the at-a-glance day-of-week line. */
sealed class DayOfWeekStyle {
    abstract val uuid: String

    /**
     * A style as stored in themes (by [uuid], see ThemeAtAGlanceConfiguration): its [info], the
     * remote [font] it is drawn in, the text size in sp and optional colours (null: the theme's
     * text colour, no shadow) and letter spacing (null: the font's own).
     */
    data class Serialized(
        override val uuid: String,
        val info: AtAGlanceInfo,
        val font: RemoteFont,
        val textSize: Int,
        val color: AtAGlanceStyleColor?,
        val shadowColor: AtAGlanceStyleColor?,
        val letterSpacing: Float?,
    ) : DayOfWeekStyle()
}
