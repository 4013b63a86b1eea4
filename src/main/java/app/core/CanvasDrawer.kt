package app.core

import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/**
 * Draws into a Compose [DrawScope]: [getSize] is the drawing area's size packed as Compose's
 * Size (width's float bits high, height's low), [drawImage] draws a bitmap region.
 */
class CanvasDrawer(private val scope: DrawScope) {

    fun getSize(): Long {
        val size = scope.size
        return (size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xFFFFFFFFL)
    }

    companion object {
        /**
         * Draws the [srcSize] region of [image] at offset 0, stretched to [dstSize] at offset 0
         * (sizes packed as Compose's IntSize), with [alpha], [colorFilter] and [filterQuality]
         * (0 none, 1 low, 2 medium, 3 high); [defaults] is the mask of left-out arguments.
         */
        @JvmStatic
        fun drawImage(
            drawingScope: DrawingScope,
            image: BitmapImage,
            srcSize: Long,
            dstSize: Long,
            alpha: Float,
            colorFilter: ColorFilter2?,
            filterQuality: Int,
            defaults: Int
        ) {
            drawingScope.scope.drawImage(
                image = image.image,
                srcOffset = IntOffset.Zero,
                srcSize = IntSize((srcSize shr 32).toInt(), srcSize.toInt()),
                dstOffset = IntOffset.Zero,
                dstSize = IntSize((dstSize shr 32).toInt(), dstSize.toInt()),
                alpha = alpha,
                colorFilter = colorFilter?.filter,
                filterQuality = when (filterQuality) {
                    0 -> FilterQuality.None
                    2 -> FilterQuality.Medium
                    3 -> FilterQuality.High
                    else -> FilterQuality.Low
                }
            )
        }
    }
}
