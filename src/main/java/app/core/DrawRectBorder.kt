package app.core

/**
 * Draws the content, then a rectangle at [topLeft] of [size] (packed floats) in [style]. Called
 * with a [ContentDrawer].
 */
class DrawRectBorder(val brush: PaintBrush?, val topLeft: Long, val size: Long, val style: DrawStyle) : ActionFunction {
    override fun invoke(input: Any?): Any? {
        val drawer = input as ContentDrawer
        drawer.drawContent()
        val left = SizeOps.width(topLeft)
        val top = SizeOps.height(topLeft)
        drawer.canvas.drawRect(left, top, left + SizeOps.width(size), top + SizeOps.height(size), BorderPaints.of(brush, style))
        return Unit
    }
}
