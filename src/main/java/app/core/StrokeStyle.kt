package app.core

import android.graphics.Paint

/** Strokes a shape's outline [width] pixels wide, centred on it. */
class StrokeStyle(val width: Float) : DrawStyle {
    override fun applyTo(paint: Paint) {
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = width
    }
}
