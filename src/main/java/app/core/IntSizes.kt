package app.core

/** Whole-pixel sizes packed in a Long: width high, height low. */
object IntSizes {
    /** The same size as packed floats (see [SizeOps]). */
    @JvmStatic
    fun toSize(size: Long): Long = SizeOps.pack((size shr 32).toInt().toFloat(), (size and 0xffffffffL).toInt().toFloat())
}
