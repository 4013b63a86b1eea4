package app.core

import android.content.SharedPreferences
import android.graphics.Typeface
import android.view.ViewGroup

/**
 * The at-a-glance clock styles [AtAGlanceClockTile] draws (0 analog, 1 flip, 2 horizontal,
 * 3 overlap), each with its settings in their plainest form; the style picked on the at-a-glance
 * styles screen is kept under [KEY] and home's tile is drawn in it.
 */
object ClockStyles {
    const val KEY = "dralalio.launcher.key.AT_A_GLANCE_CLOCK_STYLE"

    val all = listOf(0, 1, 2, 3)

    @JvmStatic
    fun current(prefs: SharedPreferences): Int = prefs.getInt(KEY, 0)

    @JvmStatic
    fun config(style: Int): ClockConfig = when (style) {
        1 -> FlipClockConfig(FontFace(Typeface.DEFAULT_BOLD), 8f, 1f, null, null)
        2 -> HorizontalClockConfig(FontFace(Typeface.DEFAULT_BOLD), FontFace(Typeface.DEFAULT), 64, 64, 0, 0, null, null)
        3 -> OverlapClockConfig(FontFace(Typeface.DEFAULT_BOLD), 96f, 0.8f, 0f, 0f, true, 0, null, null)
        else -> AnalogClockConfig(0)
    }

    /** A tile of [style] in [parent], set up with the style's settings for [time]. */
    @JvmStatic
    fun tile(style: Int, parent: ViewGroup, clickable: Boolean, time: ClockTime): AtAGlanceClockTile =
        AtAGlanceClockTile(style, parent, HomeTileActions(), clickable).also { it.applyStyleData(config(style), time, null) }
}
