package app.core

/**
 * Where a child being brought into view lies in [responder]'s coordinates, read afresh on each
 * [get]: null once the responder or the [child] is not in the layout, or the child has no bounds
 * (CoroutineBody 10).
 */
class RectProvider(
    private val responder: BringIntoViewResponder,
    private val child: ChildLayout,
    private val bounds: BoundsProvider,
) {
    fun get(): RectBounds? {
        val layout = responder.layout ?: return null
        if (!child.isAttached) {
            return null
        }
        val rect = bounds() ?: return null
        return layout.localRectOf(child, rect)
    }
}
