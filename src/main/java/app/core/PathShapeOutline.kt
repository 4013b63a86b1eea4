package app.core

/** An outline of any form, given as a path. */
class PathShapeOutline(val path: PathHandle) : ShapeOutline()
