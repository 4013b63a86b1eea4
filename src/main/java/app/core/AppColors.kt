package app.core

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * The colours of the launcher's Compose screens, each a packed Compose colour (Color.value):
 * surfaces, outlines, containers, action and text colours, the accent and what is drawn on it.
 */
class AppColors(
    @JvmField val surfaceBg: Long = packed(0xFFFFFFFF),
    @JvmField val surfaceOutline: Long = packed(0x1F000000),
    @JvmField val containerBg: Long = packed(0xFFF1F1F4),
    @JvmField val actionFg: Long = packed(0xFF1C1B1F),
    @JvmField val actionFgThin: Long = packed(0x991C1B1F),
    @JvmField val primaryFg: Long = packed(0xDE000000),
    @JvmField val secondaryFg: Long = packed(0x99000000),
    @JvmField val accent: Long = packed(0xFF3D5AFE),
    @JvmField val onAccent: Long = packed(0xFFFFFFFF),
    @JvmField val onAccentSecondary: Long = packed(0xB3FFFFFF)
) {
    private companion object {
        fun packed(argb: Long): Long = Color(argb).value.toLong()
    }
}

/** The [AppColors] provided to the Compose screens. */
object AppColorsLocal {
    @JvmField
    val KEY: ProvidableCompositionLocal<AppColors> = staticCompositionLocalOf { AppColors() }
}
