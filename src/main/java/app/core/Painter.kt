package app.core

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Something that can be drawn into a bounded area (Compose's Painter), for painters written
 * against plain values: [getIntrinsicSize] is the packed size (width's float bits high, height's
 * low), alpha and colour filter arrive through [setAlpha] and [setColorFilter], and [onDraw]
 * draws into a [DrawingScope].
 */
abstract class Painter : androidx.compose.ui.graphics.painter.Painter() {

    abstract fun setAlpha(alpha: Float)

    abstract fun setColorFilter(colorFilter: ColorFilter2?)

    abstract fun getIntrinsicSize(): Long

    abstract fun onDraw(drawingScope: DrawingScope)

    override val intrinsicSize: Size
        get() {
            val packed = getIntrinsicSize()
            return Size(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))
        }

    override fun applyAlpha(alpha: Float): Boolean {
        setAlpha(alpha)
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        setColorFilter(ColorFilter2(colorFilter))
        return true
    }

    final override fun DrawScope.onDraw() {
        onDraw(DrawingScope(this))
    }
}
