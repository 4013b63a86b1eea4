package app.core

import android.graphics.Paint
import android.graphics.RectF

/**
 * Draws the content, then the border image held by [holder] at the top left of [bounds], tinted
 * by [colorFilter] when there is one. Called with a [ContentDrawer].
 */
class DrawCachedImage(val bounds: RectF, val holder: ImageHolder, val imageSize: Long, val colorFilter: ColorFilterSpec?) : ActionFunction {
    override fun invoke(input: Any?): Any? {
        val drawer = input as ContentDrawer
        drawer.drawContent()
        val image = holder.image ?: return Unit
        val paint = Paint(Paint.FILTER_BITMAP_FLAG)
        paint.colorFilter = colorFilter?.toColorFilter()
        drawer.canvas.drawBitmap(image.bitmap, bounds.left, bounds.top, paint)
        return Unit
    }
}
