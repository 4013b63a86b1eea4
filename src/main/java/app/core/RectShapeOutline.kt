package app.core

import android.graphics.RectF

/** A plain rectangle outline. */
class RectShapeOutline(val rect: RectF) : ShapeOutline()
