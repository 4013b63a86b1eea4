package app.core

/** Comparing dp values. */
object DpCompare {
    @JvmStatic
    fun isEqual(a: Float, b: Float): Boolean = a.compareTo(b) == 0
}
