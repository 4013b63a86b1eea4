package app.core

import android.graphics.Paint

/** A Paint for each thread, reused for measuring typefaces. */
object PaintCache {
    @JvmField
    val threadPaint = ThreadLocal<Paint>()
}
