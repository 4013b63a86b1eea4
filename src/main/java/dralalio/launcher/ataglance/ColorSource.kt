package dralalio.launcher.ataglance

import android.content.Context
import app.core.CombinedPalettes
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A colour an at-a-glance clock style is drawn with: a fixed colour or one of the palettes' colours. */
@Serializable
sealed interface ColorSource {
    /** The colour under [palettes], or null when it can't be told (the caller's fallback is used). */
    fun resolve(context: Context, palettes: CombinedPalettes?): Int?

    /** Always [color]. */
    @Serializable
    @SerialName("fixed")
    class Fixed(@JvmField val color: Int) : ColorSource {
        override fun resolve(context: Context, palettes: CombinedPalettes?): Int = color
    }

    /**
     * The primary colour (or the colour drawn on it, when [onPrimary]) of palette [index] (0 to 3)
     * of the combined palettes.
     */
    @Serializable
    @SerialName("palette")
    class Palette(@JvmField val index: Int, @JvmField val onPrimary: Boolean) : ColorSource {
        override fun resolve(context: Context, palettes: CombinedPalettes?): Int? {
            val palette = when (index) {
                0 -> palettes?.first
                1 -> palettes?.second
                2 -> palettes?.third
                3 -> palettes?.fourth
                else -> null
            } ?: return null
            return if (onPrimary) palette.onPrimary else palette.primary
        }
    }
}
