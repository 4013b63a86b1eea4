package app.core

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.offset
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted

/** Layout modifiers and coroutine helpers of lowered Compose code. */
object LayoutHelpers {
    /**
     * [modifier] with [value] dp of padding on one axis (Compose's padding(horizontal, vertical)):
     * [defaults] bit 0 set leaves the horizontal padding at 0, so [value] is the vertical one;
     * otherwise [value] is the horizontal padding.
     */
    fun padding(modifier: Modifier, value: Float, defaults: Int): Modifier =
        if (defaults and 1 != 0) {
            modifier.then(PaddingElement(0f, value))
        } else {
            modifier.then(PaddingElement(value, 0f))
        }

    /** The continuation, dispatched through its context's interceptor. */
    fun <T> intercepted(continuation: Continuation<T>): Continuation<T> = continuation.intercepted()
}

/** Pads its content by [horizontal] dp left and right and [vertical] dp above and below. */
data class PaddingElement(val horizontal: Float, val vertical: Float) : ModifierNodeElement<PaddingElement.Node>() {

    class Node(var horizontal: Float, var vertical: Float) : Modifier.Node(), LayoutModifierNode {
        override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
            val h = horizontal.dp.roundToPx()
            val v = vertical.dp.roundToPx()
            val placeable = measurable.measure(constraints.offset(-2 * h, -2 * v))
            val width = constraints.constrainWidth(placeable.width + 2 * h)
            val height = constraints.constrainHeight(placeable.height + 2 * v)
            return layout(width, height) { placeable.placeRelative(h, v) }
        }
    }

    override fun create() = Node(horizontal, vertical)

    override fun update(node: Node) {
        node.horizontal = horizontal
        node.vertical = vertical
    }
}

/**
 * Makes its content take [fraction] of the incoming maximum width ([horizontal]) and/or height
 * ([vertical]) where that maximum is bounded.
 */
data class FillElement(val fraction: Float, val horizontal: Boolean, val vertical: Boolean) :
    ModifierNodeElement<FillElement.Node>() {

    class Node(var fraction: Float, var horizontal: Boolean, var vertical: Boolean) : Modifier.Node(), LayoutModifierNode {
        override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
            var minWidth = constraints.minWidth
            var maxWidth = constraints.maxWidth
            if (horizontal && constraints.hasBoundedWidth) {
                val width = (constraints.maxWidth * fraction).toInt().coerceIn(constraints.minWidth, constraints.maxWidth)
                minWidth = width
                maxWidth = width
            }
            var minHeight = constraints.minHeight
            var maxHeight = constraints.maxHeight
            if (vertical && constraints.hasBoundedHeight) {
                val height = (constraints.maxHeight * fraction).toInt().coerceIn(constraints.minHeight, constraints.maxHeight)
                minHeight = height
                maxHeight = height
            }
            val placeable = measurable.measure(Constraints(minWidth, maxWidth, minHeight, maxHeight))
            return layout(placeable.width, placeable.height) { placeable.placeRelative(0, 0) }
        }
    }

    override fun create() = Node(fraction, horizontal, vertical)

    override fun update(node: Node) {
        node.fraction = fraction
        node.horizontal = horizontal
        node.vertical = vertical
    }
}

/** Makes its content exactly [width] by [height] dp, within the incoming constraints. */
data class FixedSizeElement(val width: Float, val height: Float) : ModifierNodeElement<FixedSizeElement.Node>() {

    class Node(var width: Float, var height: Float) : Modifier.Node(), LayoutModifierNode {
        override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
            val w = constraints.constrainWidth(width.dp.roundToPx())
            val h = constraints.constrainHeight(height.dp.roundToPx())
            val placeable = measurable.measure(Constraints.fixed(w, h))
            return layout(w, h) { placeable.placeRelative(0, 0) }
        }
    }

    override fun create() = Node(width, height)

    override fun update(node: Node) {
        node.width = width
        node.height = height
    }
}
