package app.core

/** A rectangle in floats: its left, top, right and bottom edges. */
class Bounds(@JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float)
