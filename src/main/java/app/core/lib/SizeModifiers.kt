package app.core.lib

import androidx.compose.ui.Modifier
import app.core.FillElement

/**
 * Modifiers that size a layout to the space it is given (Compose's fillMaxWidth and fillMaxSize).
 */
object SizeModifiers {
    /** The given [fraction] of the incoming maximum width. */
    @JvmStatic
    fun fillMaxWidth(modifier: Modifier?, fraction: Float): Modifier =
        (modifier ?: Modifier).then(FillElement(fraction, horizontal = true, vertical = false))

    /** All of the incoming maximum width and height. */
    @JvmStatic
    fun fillMaxSize(modifier: Modifier?): Modifier =
        (modifier ?: Modifier).then(FillElement(1.0f, horizontal = true, vertical = true))
}
