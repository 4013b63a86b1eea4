package app.core

/** Int ranges for hand-written frames. */
object Ranges {
    /** The ints from [from] inclusive to [to] exclusive. */
    @JvmStatic
    fun until(from: Int, to: Int): IntRange = IntMath.until(from, to)
}
