package app.core

/** Corner radius arithmetic. */
object CornerRadii {
    /** The radius of a corner moved inwards by [inset] pixels (never below 0). */
    @JvmStatic
    fun shrink(radius: Float, inset: Float): Float = maxOf(0.0f, radius - inset)
}
