/*
 * Measures a row's children one after another, each limited to the width that the earlier children
 * and their gaps have left. It then sizes the row to the children's total width within the
 * constraints, and to the tallest child. Finally it places the children from the start edge,
 * mirrored for right-to-left, with each child aligned vertically on its own.
 */
package app.core

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.dp
import app.core.lib.SpacedArrangement

/** The layout of a row (Compose's Row): children side by side, from the start. */
object RowLayout {
    /** Lays children out along the row, spaced by [arrangement], each placed vertically by [alignment]. */
    fun measurePolicy(arrangement: SpacedArrangement, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        RowPolicy(arrangement, alignment)

    data class RowPolicy(val arrangement: SpacedArrangement, val alignment: Alignment.Vertical) : MeasurePolicy {
        override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
            val space = arrangement.space.dp.roundToPx()
            var remaining = constraints.maxWidth
            // With maxWidth 100, a gap of 8 px and children 30 and 40 wide, the first child may
            // take 100 and leaves 62. The second child may take 62 and leaves 14. Once nothing is
            // left, later children are measured with a maximum width of 0. An unbounded row never
            // shrinks the limit.
            val placeables = measurables.map { child ->
                val placeable = child.measure(constraints.copy(minWidth = 0, minHeight = 0, maxWidth = remaining))
                if (remaining != Constraints.Infinity) {
                    remaining = (remaining - placeable.width - space).coerceAtLeast(0)
                }
                placeable
            }
            // The gaps only fall between children, so the example uses 30 + 40 + 8 = 78. With no
            // children, the width is 0.
            val used = placeables.sumOf { it.width } + space * (placeables.size - 1).coerceAtLeast(0)
            val width = constraints.constrainWidth(used)
            val height = constraints.constrainHeight(placeables.maxOfOrNull { it.height } ?: 0)
            return layout(width, height) {
                var x = arrangement.alignment.align(used, width, layoutDirection)
                for (placeable in placeables) {
                    // In right-to-left layouts, x is measured from the right edge, so the first
                    // child ends at width minus its alignment offset.
                    val left = if (layoutDirection == LayoutDirection.Ltr) x else width - x - placeable.width
                    placeable.place(left, alignment.align(placeable.height, height))
                    x += placeable.width + space
                }
            }
        }
    }
}
