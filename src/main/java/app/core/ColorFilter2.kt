package app.core

import androidx.compose.ui.graphics.ColorFilter

/**
 * The colour filter a [Painter] draws with: a Compose [ColorFilter], or none.
 */
class ColorFilter2(@JvmField val filter: ColorFilter?) {
    override fun equals(other: Any?): Boolean = other is ColorFilter2 && other.filter == filter

    override fun hashCode(): Int = filter?.hashCode() ?: 0
}
