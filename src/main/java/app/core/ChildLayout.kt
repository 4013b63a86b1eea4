package app.core

/** A laid-out node's coordinates (Compose's LayoutCoordinates, reduced to what bring-into-view reads). */
interface ChildLayout {
    /** False once the node has left the layout. */
    val isAttached: Boolean

    /** [rect], given in [source]'s coordinates, in this node's coordinates. */
    fun localRectOf(source: ChildLayout, rect: RectBounds): RectBounds
}
