package app.core

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.sp

/**
 * A text style of the type scale ([DescriptorTable]) or of the chart's labels: a Compose [TextStyle].
 */
class Descriptor(@JvmField val style: TextStyle) {
    /** The size in sp and whether the text is bold, as the chart's labels draw it. */
    @JvmField
    val fontSizeSp: Float = if (style.fontSize.isSp) style.fontSize.value else 14f

    @JvmField
    val bold: Boolean = (style.fontWeight ?: FontWeight.Normal) >= FontWeight.Bold

    /** A style of [fontSizeSp] sp, bold or normal. */
    constructor(fontSizeSp: Float, bold: Boolean) :
        this(TextStyle(fontSize = fontSizeSp.sp, fontWeight = if (bold) FontWeight.Bold else FontWeight.Normal))

    override fun equals(other: Any?): Boolean = other is Descriptor && other.style == style

    override fun hashCode(): Int = style.hashCode()

    override fun toString(): String = "Descriptor($style)"

    companion object {
        private const val FONT_SIZE = 1 shl 1
        private const val FONT_WEIGHT = 1 shl 2
        private const val FONT_FAMILY = 1 shl 5
        private const val LETTER_SPACING = 1 shl 7
        private const val LINE_HEIGHT = 1 shl 17

        /**
         * [base] with the given font size, weight, family, letter spacing and line height (sizes
         * as packed TextUnits), as TextStyle.copy: [mask] has a bit set, in copy's parameter
         * order, for each parameter left to the base (so a set bit keeps the base's value).
         */
        @JvmStatic
        fun create(
            base: Descriptor,
            fontSize: Long,
            fontWeight: FontWeight?,
            fontFamily: FontFamily?,
            letterSpacing: Long,
            lineHeight: Long,
            unused: Any?,
            mask: Int
        ): Descriptor {
            val from = base.style
            return Descriptor(
                from.copy(
                    fontSize = if (mask and FONT_SIZE != 0) from.fontSize else textUnit(fontSize),
                    fontWeight = if (mask and FONT_WEIGHT != 0) from.fontWeight else fontWeight,
                    fontFamily = if (mask and FONT_FAMILY != 0) from.fontFamily else fontFamily,
                    letterSpacing = if (mask and LETTER_SPACING != 0) from.letterSpacing else textUnit(letterSpacing),
                    lineHeight = if (mask and LINE_HEIGHT != 0) from.lineHeight else textUnit(lineHeight)
                )
            )
        }

        /** A TextUnit from its packed form: the unit type in bits 32-39, the float value below. */
        private fun textUnit(packed: Long): TextUnit {
            val value = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
            return when (packed and 0xFF00000000L) {
                0x100000000L -> TextUnit(value, TextUnitType.Sp)
                0x200000000L -> TextUnit(value, TextUnitType.Em)
                else -> TextUnit.Unspecified
            }
        }
    }
}
