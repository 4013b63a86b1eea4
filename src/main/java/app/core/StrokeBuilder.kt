package app.core

/**
 * Collects the outline strokes of a generated icon, drawn in the order added (a later stroke on
 * top): each has a width as a fraction of the icon size, a colour index into the icon's palette
 * and an alpha (0 = the palette colour as it is, up to 255 = fully darkened).
 */
class StrokeBuilder {
    class Stroke(val width: Float, val colorIndex: Int, val darken: Int)

    val strokes = ArrayList<Stroke>()

    fun addStroke(width: Float, colorIndex: Int, darken: Int) {
        strokes.add(Stroke(width, colorIndex, darken))
    }
}
