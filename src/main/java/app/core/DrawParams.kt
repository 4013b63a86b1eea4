package app.core

/** What a draw scope draws with: density, layout direction, canvas and size (packed floats). */
class DrawParams {
    var density: Any? = null
    var direction: Int = 0
    var canvas: CanvasHandle? = null
    var size: Long = 0L
}
