package app.core

/** Moves and scales a [DrawContext]'s canvas. */
class TransformHandle(private val context: DrawContext) {
    fun translate(dx: Float, dy: Float) {
        context.currentCanvas().nativeCanvas.translate(dx, dy)
    }

    /** Scales about [pivot] (packed floats). */
    fun scale(sx: Float, sy: Float, pivot: Long) {
        context.currentCanvas().nativeCanvas.scale(sx, sy, SizeOps.width(pivot), SizeOps.height(pivot))
    }
}
