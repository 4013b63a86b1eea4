package app.core

/** Int ranges for hand-written frames. */
object Ranges {
    /** The ints from [from] inclusive to [to] exclusive. */
    @JvmStatic
    fun until(from: Int, to: Int): IntRange = IntMath.until(from, to)

    /** The smaller side of a size packed into a long (width float bits high, height low). */
    @JvmStatic
    fun centerX(size: Long): Float =
        minOf(java.lang.Float.intBitsToFloat((size ushr 32).toInt()), java.lang.Float.intBitsToFloat(size.toInt()))
}
