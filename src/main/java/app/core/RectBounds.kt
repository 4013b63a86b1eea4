package app.core

import kotlin.math.max
import kotlin.math.min

/** An axis-aligned rectangle in pixels (Compose's geometry Rect, reduced to what bring-into-view uses). */
data class RectBounds(val left: Float, val top: Float, val right: Float, val bottom: Float) {
    /**
     * The overlap of this and [other], as Compose's Rect.intersect: it equals this when [other]
     * contains this, and is empty or inverted when they do not meet.
     */
    fun intersect(other: RectBounds): RectBounds =
        RectBounds(max(left, other.left), max(top, other.top), min(right, other.right), min(bottom, other.bottom))
}
