package app.core

/** A rectangle outline with rounded corners. */
class RoundedShapeOutline(val roundedBox: RoundedBox) : ShapeOutline()
