package app.core

/** A shape a border follows, as an outline for a given packed size (width high, height low). */
fun interface BorderShape {
    fun createOutline(sizePacked: Long, layoutDirection: Int, density: CacheDrawScope): ShapeOutline
}
