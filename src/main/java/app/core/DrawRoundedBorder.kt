package app.core

/**
 * Draws the content, then a rounded border with one corner radius: when [fillsShape] the whole
 * rounded rectangle is filled, otherwise the inset rectangle ([insetOffset], [insetSize], packed
 * floats) is stroked with the radius moved in by half the stroke. Called with a [ContentDrawer].
 */
class DrawRoundedBorder(
    val fillsShape: Boolean,
    val brush: PaintBrush?,
    val cornerRadius: Float,
    val halfStroke: Float,
    val strokePx: Float,
    val insetOffset: Long,
    val insetSize: Long,
    val stroke: StrokeStyle
) : ActionFunction {
    override fun invoke(input: Any?): Any? {
        val drawer = input as ContentDrawer
        drawer.drawContent()
        val canvas = drawer.canvas
        if (fillsShape) {
            val width = SizeOps.width(insetSize) + strokePx
            val height = SizeOps.height(insetSize) + strokePx
            canvas.drawRoundRect(0.0f, 0.0f, width, height, cornerRadius, cornerRadius, BorderPaints.of(brush, FillStyle.INSTANCE))
        } else {
            val left = SizeOps.width(insetOffset)
            val top = SizeOps.height(insetOffset)
            val radius = CornerRadii.shrink(cornerRadius, halfStroke)
            canvas.drawRoundRect(left, top, left + SizeOps.width(insetSize), top + SizeOps.height(insetSize),
                radius, radius, BorderPaints.of(brush, stroke))
        }
        return Unit
    }
}
