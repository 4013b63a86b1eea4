package app.core.lib

import androidx.compose.ui.Alignment

/**
 * Compose alignments of a child across a column or row.
 */
object Alignments {
    @JvmField
    val centerHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally

    @JvmField
    val centerVertically: Alignment.Vertical = Alignment.CenterVertically

    @JvmField
    val start: Alignment.Horizontal = Alignment.Start
}
