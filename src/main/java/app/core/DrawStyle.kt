package app.core

import android.graphics.Paint

/** How a shape is painted: filled ([FillStyle]) or stroked ([StrokeStyle]). */
interface DrawStyle {
    fun applyTo(paint: Paint)
}
