package app.core

import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode

/**
 * Draws into an off-screen canvas: [drawParams] says which canvas and size (set by the caller
 * around each use), [drawContext] gives the canvas and its transform.
 */
class OffscreenDrawScope {
    val drawParams = DrawParams()
    val drawContext = DrawContext(drawParams)

    fun sizePacked(): Long = drawParams.size

    fun centerPacked(): Long = SizeOps.pack(SizeOps.width(drawParams.size) / 2.0f, SizeOps.height(drawParams.size) / 2.0f)

    /** Replaces the pixels of the rectangle at [topLeft] of [size] (packed floats) with [color]. */
    fun fillRect(color: Int, topLeft: Long = 0L, size: Long = sizePacked()) {
        val paint = Paint()
        paint.color = color
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
        val left = SizeOps.width(topLeft)
        val top = SizeOps.height(topLeft)
        drawContext.currentCanvas().nativeCanvas.drawRect(left, top, left + SizeOps.width(size), top + SizeOps.height(size), paint)
    }

    /** Paints [path] with [brush] (opaque black when null) in [style]. */
    fun drawPathWith(path: PathHandle, brush: PaintBrush?, style: DrawStyle = FillStyle.INSTANCE) {
        drawContext.currentCanvas().nativeCanvas.drawPath(path.path, BorderPaints.of(brush, style))
    }
}
