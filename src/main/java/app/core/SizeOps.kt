package app.core

/** Sizes packed in a Long: width's float bits high, height's low. */
object SizeOps {
    @JvmStatic
    fun width(size: Long): Float = Float.fromBits((size shr 32).toInt())

    @JvmStatic
    fun height(size: Long): Float = Float.fromBits((size and 0xffffffffL).toInt())

    @JvmStatic
    fun pack(width: Float, height: Float): Long =
        (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)

    /** The smaller of width and height. */
    @JvmStatic
    fun minDimension(size: Long): Float = minOf(width(size), height(size))
}
