package app.core

/** The size (packed floats, width high, height low) and layout direction a drawing is cached for. */
class CacheParams(private val size: Long, val layoutDirection: Int) {
    fun sizePacked(): Long = size
}
