package app.core

import android.graphics.Canvas

/** A canvas drawn on, wrapping the platform's [nativeCanvas]. */
class CanvasHandle {
    lateinit var nativeCanvas: Canvas

    fun save() {
        nativeCanvas.save()
    }

    fun restore() {
        nativeCanvas.restore()
    }
}
