package app.core

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig
import dralalio.launcher.icon.icon_pack.anycons.AnyconsStyle
import kotlinx.serialization.SerializationException

/**
 * A drawing style of the launcher's own icon pack, Anycons: the [style] and its options, in the
 * order its Anycons icon pack id lists them ("~nld." + style + "." + the options' names in lower
 * case, joined with "."; [parse] reads such an id). [isHidden] styles are not offered to pick.
 */
abstract class IconStyle(
    val style: AnyconsStyle,
    val options: List<Enum<*>>,
    val isHidden: Boolean,
    val isProOnly: Boolean,
) {
    /**
     * The constructor the styles written in Java call; [defaults] is the default-argument mask their
     * compiled call passes along. Every argument is given, so it is not read.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(style: AnyconsStyle, options: List<Enum<*>>, isHidden: Boolean, isProOnly: Boolean, defaults: Int) :
        this(style, options, isHidden, isProOnly)

    data class Material(@JvmField val shade: AnyconsConfig.Material.Shade, @JvmField val thickness: AnyconsConfig.Material.Thickness) :
        IconStyle(AnyconsStyle.MATERIAL, listOf(shade, thickness), false, false), CustomIconStyle

    data class Dots(val shape: AnyconsConfig.Dots.Shape, val colorPalette: AnyconsConfig.Dots.ColorPalette) :
        IconStyle(AnyconsStyle.DOTS, listOf(shape, colorPalette), false, false)

    data class Outline(@JvmField val fillType: AnyconsConfig.Outline.FillType, @JvmField val thickness: AnyconsConfig.Outline.Thickness) :
        IconStyle(AnyconsStyle.OUTLINE, listOf(fillType, thickness), false, false), CustomIconStyle

    data class Watercolor(val colorPalette: AnyconsConfig.Watercolor.ColorPalette) :
        IconStyle(AnyconsStyle.WATERCOLOR, listOf(colorPalette), false, false)

    data class Marble(val colorPalette: AnyconsConfig.Marble.ColorPalette) :
        IconStyle(AnyconsStyle.MARBLE, listOf(colorPalette), false, false)

    data class Bright(val colorPalette: AnyconsConfig.Bright.ColorPalette) :
        IconStyle(AnyconsStyle.BRIGHT, listOf(colorPalette), false, false)

    /** Icons drawn plainly, without options. */
    class Plain : IconStyle(AnyconsStyle.PLAIN, emptyList(), false, false) {
        override fun equals(other: Any?): Boolean = other is Plain

        override fun hashCode(): Int = style.hashCode()

        override fun toString(): String = "Plain"
    }

    data class OutlineChroma(
        @JvmField val thickness: AnyconsConfig.OutlineChroma.Thickness,
        @JvmField val colorPalette: AnyconsConfig.OutlineChroma.ColorPalette,
    ) : IconStyle(AnyconsStyle.OUTLINE_CHROMA, listOf(thickness, colorPalette), false, false), CustomIconStyle

    /** The style's name under the pack named [packName], e.g. "Anycons dots (dot, app_colors)". */
    fun resolveName(packName: String): String {
        val name = "$packName ${style.serialized}"
        return if (options.isEmpty()) name else options.joinToString(", ", "$name (", ")") { it.name.lowercase() }
    }

    /** A style as the icon pack list shows it. */
    data class Wrapper(val style: IconStyle)

    companion object {
        /** The Sticker style ([StickerStyle]) in the given colours. */
        @JvmStatic
        fun Sticker(colorPalette: AnyconsConfig.Sticker.ColorPalette): IconStyle = StickerStyle(colorPalette)

        /**
         * The style an Anycons icon pack id names. An id that is not an Anycons id, or whose options
         * are not the style's, throws SerializationException.
         */
        @JvmStatic
        fun parse(id: String): IconStyle {
            val pack = AnyconsIdParser.parse(id)
            val names = if (pack.options.isEmpty()) emptyList() else pack.options.split('.')

            fun <T : Enum<T>> option(index: Int, values: Array<T>): T {
                val name = names.getOrNull(index)
                return values.firstOrNull { it.name.equals(name, ignoreCase = true) }
                    ?: throw SerializationException("Unknown option $name of Anycons style ${pack.style}")
            }

            return when (pack.style) {
                AnyconsStyle.MATERIAL -> Material(
                    option(0, AnyconsConfig.Material.Shade.values()),
                    option(1, AnyconsConfig.Material.Thickness.values()),
                )
                AnyconsStyle.STICKER -> Sticker(option(0, AnyconsConfig.Sticker.ColorPalette.values()))
                AnyconsStyle.DOTS -> Dots(
                    option(0, AnyconsConfig.Dots.Shape.values()),
                    option(1, AnyconsConfig.Dots.ColorPalette.values()),
                )
                AnyconsStyle.OUTLINE -> Outline(
                    option(0, AnyconsConfig.Outline.FillType.values()),
                    option(1, AnyconsConfig.Outline.Thickness.values()),
                )
                AnyconsStyle.WATERCOLOR -> Watercolor(option(0, AnyconsConfig.Watercolor.ColorPalette.values()))
                AnyconsStyle.MARBLE -> Marble(option(0, AnyconsConfig.Marble.ColorPalette.values()))
                AnyconsStyle.BRIGHT -> Bright(option(0, AnyconsConfig.Bright.ColorPalette.values()))
                AnyconsStyle.PLAIN -> Plain()
                AnyconsStyle.OUTLINE_CHROMA -> OutlineChroma(
                    option(0, AnyconsConfig.OutlineChroma.Thickness.values()),
                    option(1, AnyconsConfig.OutlineChroma.ColorPalette.values()),
                )
            }
        }
    }
}
