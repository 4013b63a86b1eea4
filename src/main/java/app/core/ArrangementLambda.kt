package app.core

import androidx.compose.ui.unit.LayoutDirection

/**
 * Where a spaced column or row puts its group of children along the main axis when they take
 * less than its size (the alignment of Compose's Arrangement.spacedBy); kind 25 puts them at the
 * start.
 */
data class ArrangementLambda(val kind: Int) {
    /** The offset of a group [used] px long in [total] px. */
    fun align(used: Int, total: Int, layoutDirection: LayoutDirection): Int = 0
}
