package app.core

import android.graphics.Color

/** ARGB colour arithmetic. */
object ColorOps {
    /** What an off-screen image is cleared to before drawing. */
    const val BASE_COLOR: Int = Color.TRANSPARENT

    /** The colour with its alpha replaced by [alpha] (0 to 1). */
    @JvmStatic
    fun withAlpha(color: Int, alpha: Float): Int = (color and 0x00ffffff) or (Math.round(alpha * 255) shl 24)
}
