package app.core

/**
 * Where a border works out what to draw for a size: [density] turns dp into pixels and
 * [onDrawWithContent] hands back the draw block (called with a [ContentDrawer] on every draw).
 */
class CacheDrawScope(private val density: Float, val cacheParams: CacheParams) {
    fun density(): Float = density

    fun onDrawWithContent(block: ActionFunction): DrawResult = DrawResult(block)
}
