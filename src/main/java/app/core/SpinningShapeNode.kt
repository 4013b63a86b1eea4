package app.core

/**
 * A border drawn around a view's content: [strokeWidth] in dp (0 = one pixel), the [shape] it
 * follows and the [brush] it is painted with (null paints nothing but the content's mask). The
 * [borderCache] keeps the path and off-screen image between draws.
 */
class SpinningShapeNode(var strokeWidth: Float, var shape: BorderShape, var brush: PaintBrush?) {
    var borderCache: BorderCache? = null
}
