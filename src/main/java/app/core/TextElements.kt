/*
 * Draws a text label in Compose through Android's StaticLayout instead of Compose's own text
 * layout. label folds the arguments not left to their defaults into a TextStyle and attaches a
 * TextElement to an empty box. The element's node builds the layout while measuring, sizes the
 * node from it and draws it onto the native canvas. A changed element drops the cached layout and
 * asks for new measurement and drawing.
 */
package app.core

import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.graphics.Typeface
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.invalidateMeasurement
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.sp

/** Text of lowered composable code (a label, as Compose Material's Text). */
object TextElements {
    /**
     * Shows [text] in [style], in [color] (a packed Compose colour), wrapped to the width it is
     * given unless not [softWrap], in at most [maxLines] lines. [defaults] has a bit set for each
     * argument left to its default, in parameter order (bit 1 [modifier], bit 3 [fontSize] ...
     * bit 11 [minLines]); sizes are packed TextUnits, 0 for none.
     */
    fun label(
        text: String?,
        modifier: Modifier?,
        color: Long,
        fontSize: Long,
        fontWeight: FontWeight?,
        letterSpacing: Long,
        textAlign: TextAlign?,
        lineHeight: Long,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        style: TextStyle,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        // Opened here and closed after the box, so every slot the box uses sits inside one group
        // keyed by KEY.
        composer.startReplaceGroup(KEY)
        // A clear bit means the argument was given. Color has no null form, so a given colour
        // always replaces the style's colour, while the sizes below also treat 0 as not given.
        var merged = if (defaults and (1 shl 2) == 0) style.copy(color = Color(color.toULong())) else style
        if (defaults and (1 shl 3) == 0 && fontSize != 0L) merged = merged.copy(fontSize = textUnit(fontSize))
        if (defaults and (1 shl 4) == 0 && fontWeight != null) merged = merged.copy(fontWeight = fontWeight)
        if (defaults and (1 shl 5) == 0 && letterSpacing != 0L) merged = merged.copy(letterSpacing = textUnit(letterSpacing))
        if (defaults and (1 shl 6) == 0 && textAlign != null) merged = merged.copy(textAlign = textAlign)
        if (defaults and (1 shl 7) == 0 && lineHeight != 0L) merged = merged.copy(lineHeight = textUnit(lineHeight))
        val wrap = if (defaults and (1 shl 9) != 0) true else softWrap
        // A maxLines of zero or less means no limit. Int.MAX_VALUE is also the value that turns
        // ellipsizing off in measure.
        val lines = if (defaults and (1 shl 10) != 0 || maxLines <= 0) Int.MAX_VALUE else maxLines
        // Bit 1 (value 2) is the default bit of modifier.
        val base = if (defaults and 2 != 0 || modifier == null) Modifier else modifier
        // Null text becomes an empty string. The box has no content of its own, so its size and
        // drawing come from the text element.
        LayoutNodes.box(composer, base.then(TextElement(text ?: "", merged, wrap, lines))) {}
        composer.endReplaceGroup()
    }

    private fun textUnit(packed: Long): TextUnit {
        // The low 32 bits hold the float value and bits 32 to 39 the unit. For example,
        // 0x1_4160_0000 is 14f in sp.
        val value = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
        // Any other unit byte, including 0, gives TextUnit.Unspecified.
        return when (packed and 0xFF00000000L) {
            0x100000000L -> TextUnit(value, TextUnitType.Sp)
            0x200000000L -> TextUnit(value, TextUnitType.Em)
            else -> TextUnit.Unspecified
        }
    }

    private const val KEY = 0x54455854
}

/** Measures and draws one text (Android's StaticLayout) as a modifier of a layout node. */
data class TextElement(val text: String, val style: TextStyle, val softWrap: Boolean, val maxLines: Int) :
    ModifierNodeElement<TextElement.Node>() {

    /**
     * Caches the StaticLayout built in measure so draw can reuse it. The cache is null before the
     * first measure and after each update.
     */
    class Node(var element: TextElement) : Modifier.Node(), LayoutModifierNode, DrawModifierNode {
        private var layout: StaticLayout? = null

        override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
            val style = element.style
            val paint = TextPaint(TextPaint.ANTI_ALIAS_FLAG)
            // Only sp sizes are used. Em and unspecified sizes fall back to 14 sp. toPx converts
            // through the scope's density.
            val size = if (style.fontSize.type == TextUnitType.Sp) style.fontSize else 14.sp
            paint.textSize = size.toPx()
            val weight = style.fontWeight?.weight ?: 400
            // Weights of 600 and up are drawn bold and all others normal. A missing weight counts
            // as 400.
            paint.typeface = Typeface.create(Typeface.DEFAULT, if (weight >= 600) Typeface.BOLD else Typeface.NORMAL)
            // An unspecified colour draws black.
            paint.color = if (style.color == Color.Unspecified) android.graphics.Color.BLACK else style.color.toArgb()
            val text = element.text
            // The width of the text laid out unwrapped, rounded up to whole pixels.
            val natural = kotlin.math.ceil(Layout.getDesiredWidth(text, paint)).toInt()
            // With a natural width of 300 and a max width of 200, the layout is 200 wide with
            // softWrap and 300 without. Unbounded constraints always keep the natural width.
            val width = if (element.softWrap && constraints.hasBoundedWidth) minOf(natural, constraints.maxWidth) else natural
            // Empty text has a natural width of 0 and is still built one pixel wide. Only a real
            // line limit ellipsizes the last line at its end.
            val built = StaticLayout.Builder.obtain(text, 0, text.length, paint, width.coerceAtLeast(1))
                .setMaxLines(element.maxLines)
                .setEllipsize(if (element.maxLines == Int.MAX_VALUE) null else TextUtils.TruncateAt.END)
                .build()
            layout = built
            // The box's content is measured at zero size and placed at the origin, so the node's
            // size comes only from the text layout.
            val placeable = measurable.measure(Constraints.fixed(0, 0))
            // The size is clamped into the constraints. Unwrapped text wider than maxWidth is
            // still laid out at full width, but the node reports only maxWidth.
            return layout(constraints.constrainWidth(width), constraints.constrainHeight(built.height)) {
                placeable.placeRelative(0, 0)
            }
        }

        override fun ContentDrawScope.draw() {
            // Before the first measure there is no layout, and nothing is drawn, not even the
            // content.
            val built = layout ?: return
            drawIntoCanvas { built.draw(it.nativeCanvas) }
            // The content is drawn after the text, so it would appear on top.
            drawContent()
        }

        /**
         * Runs when recomposition brings a TextElement that is not equal to the last one. Clearing
         * the layout and invalidating both passes makes the next measure rebuild it.
         */
        fun update(element: TextElement) {
            this.element = element
            layout = null
            invalidateMeasurement()
            invalidateDraw()
        }
    }

    override fun create() = Node(this)

    override fun update(node: Node) = node.update(this)
}
