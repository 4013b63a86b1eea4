package app.core

/**
 * A node that brings its children's bounds into view by scrolling its [viewportNode] (Compose
 * foundation's BringIntoViewResponderNode; CoroutineBody 10 is its bringChildIntoView). [layout] is
 * its own coordinates once placed, null before.
 */
class BringIntoViewResponder(val viewportNode: ViewportNode) {
    var layout: ChildLayout? = null
}
