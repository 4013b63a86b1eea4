package app.core

/**
 * A scrolling viewport that brings requested bounds into view (Compose foundation's
 * ContentInViewNode, internal to the library). Requests wait in [requestQueue], outermost first;
 * [startAnimation] scrolls until each one is in view and resumes it, with [isAnimating] true while
 * it runs. [viewportSize] packs the width (high 32 bits) and height (low 32 bits) in pixels.
 */
abstract class ViewportNode {
    val requestQueue = RequestQueue()

    var isAnimating = false
        protected set

    var viewportSize = 0L

    /** Starts scrolling toward the queued requests, after [delayMillis]. */
    abstract fun startAnimation(delayMillis: Long)

    companion object {
        /**
         * Whether [rect] lies within a viewport of [size] whose top-left corner is at [origin] (both
         * packed as [viewportSize]); half a pixel over still counts as in view. Bit 1 of [defaults]
         * takes [node]'s own size, bit 2 the origin 0,0.
         */
        @JvmStatic
        fun isFullyVisible(node: ViewportNode, rect: RectBounds, size: Long, origin: Long, defaults: Int): Boolean {
            val viewport = if (defaults and 1 != 0) node.viewportSize else size
            val corner = if (defaults and 2 != 0) 0L else origin
            val left = (corner shr 32).toInt().toFloat()
            val top = corner.toInt().toFloat()
            val right = left + (viewport ushr 32).toInt()
            val bottom = top + viewport.toInt()
            return rect.left >= left - 0.5f && rect.top >= top - 0.5f &&
                rect.right <= right + 0.5f && rect.bottom <= bottom + 0.5f
        }
    }
}
