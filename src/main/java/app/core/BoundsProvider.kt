package app.core

/** The bounds of a child to bring into view, in its own coordinates, or null when it has none (CoroutineBody 10). */
typealias BoundsProvider = () -> RectBounds?
