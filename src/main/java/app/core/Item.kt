package app.core

/** An item of a list the launcher shows, known by its [key]. */
open class Item(@JvmField val key: Int)
