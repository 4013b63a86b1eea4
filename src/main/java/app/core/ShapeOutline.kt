package app.core

/** The outline of a shape: a [PathShapeOutline], a [RoundedShapeOutline] or a [RectShapeOutline]. */
sealed class ShapeOutline
