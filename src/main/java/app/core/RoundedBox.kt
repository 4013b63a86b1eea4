package app.core

import android.graphics.RectF

/** A rectangle with a radius per corner, in pixels. */
class RoundedBox(
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float,
    val topLeftRadius: Float,
    val topRightRadius: Float,
    val bottomRightRadius: Float,
    val bottomLeftRadius: Float
) {
    fun rect(): RectF = RectF(left, top, right, bottom)

    /** The radii as Path.addRoundRect wants them: x and y per corner, clockwise from top left. */
    fun radii(): FloatArray = floatArrayOf(
        topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
        bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius)
}
