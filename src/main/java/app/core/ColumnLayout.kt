/*
 * Measures a column: each child in turn gets the height left after the children above it and their
 * gaps, then the children are placed top to bottom with that gap between them. The column is as
 * wide as its widest child and as tall as the children plus gaps, each clamped to the constraints.
 */
package app.core

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.dp
import app.core.lib.SpacedArrangement

/** The layout of a column (Compose's Column): children one below the other. */
object ColumnLayout {
    /** Lays children out top to bottom, spaced by [arrangement], each placed across by [alignment]. */
    fun measurePolicy(arrangement: SpacedArrangement, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        ColumnPolicy(arrangement, alignment)

    /**
     * Being a data class, two policies built from equal arrangement and alignment compare equal.
     */
    data class ColumnPolicy(val arrangement: SpacedArrangement, val alignment: Alignment.Horizontal) : MeasurePolicy {
        override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
            val space = arrangement.space.dp.roundToPx()
            var remaining = constraints.maxHeight
            // Children are measured in list order with their minimums dropped, so each may be
            // smaller than the column; e.g. maxHeight 300, a 10 px gap and heights 100 then 50
            // give the bounds 300, then 190, leaving 130.
            val placeables = measurables.map { child ->
                val placeable = child.measure(constraints.copy(minWidth = 0, minHeight = 0, maxHeight = remaining))
                // An unbounded column passes the infinite bound to every child; the clamp at 0
                // gives children past a full column a zero bound.
                if (remaining != Constraints.Infinity) {
                    remaining = (remaining - placeable.height - space).coerceAtLeast(0)
                }
                placeable
            }
            // Gaps come only between children, so an empty list adds 0 here rather than minus one
            // gap.
            val used = placeables.sumOf { it.height } + space * (placeables.size - 1).coerceAtLeast(0)
            val width = constraints.constrainWidth(placeables.maxOfOrNull { it.width } ?: 0)
            val height = constraints.constrainHeight(used)
            return layout(width, height) {
                // y starts at the offset that the arrangement's alignment gives for the used
                // height inside the column's height.
                var y = arrangement.alignment.align(used, height, layoutDirection)
                for (placeable in placeables) {
                    placeable.place(alignment.align(placeable.width, width, layoutDirection), y)
                    y += placeable.height + space
                }
            }
        }
    }
}
