package app.core

/** A draw scope's current canvas, size and [transform] (which moves and scales that canvas). */
class DrawContext(val params: DrawParams) {
    val transform: Any = TransformHandle(this)

    fun currentCanvas(): CanvasHandle = params.canvas!!

    fun sizePacked(): Long = params.size

    fun setSizePacked(size: Long) {
        params.size = size
    }
}
