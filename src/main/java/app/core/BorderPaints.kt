package app.core

import android.graphics.Paint

/** Paints for the border draw blocks. */
object BorderPaints {
    /** A paint of [brush] (opaque black when null) in [style]. */
    @JvmStatic
    fun of(brush: PaintBrush?, style: DrawStyle): Paint {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        brush?.applyTo(paint)
        style.applyTo(paint)
        return paint
    }
}
