package app.core

/**
 * Draws the content, then fills a path over it: kind 14 the path of a [PathShapeOutline], kind 13
 * a [PathHandle]. Called with a [ContentDrawer].
 */
class DrawPathBlock(val kind: Int, val target: Any, val brush: PaintBrush?) : ActionFunction {
    override fun invoke(input: Any?): Any? {
        val drawer = input as ContentDrawer
        drawer.drawContent()
        val path = if (kind == 14) (target as PathShapeOutline).path else target as PathHandle
        drawer.canvas.drawPath(path.path, BorderPaints.of(brush, FillStyle.INSTANCE))
        return Unit
    }
}
