package app.core

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** Shared values of lowered Compose code. */
object StaticHelpers {
    /** The shape with square corners (Compose's RectangleShape). */
    @JvmField
    val rectangleShape: Shape = RectangleShape

    /** The elements of [elements] as a list, in order. */
    fun <T> listOfElements(elements: Array<T>): List<T> = elements.asList()
}
