package app.core

/** Checks on [RoundedBox]es. */
object BoxChecks {
    /** Whether all four corners have the same radius. */
    @JvmStatic
    fun hasUniformCorners(box: RoundedBox): Boolean =
        box.topLeftRadius == box.topRightRadius && box.topRightRadius == box.bottomRightRadius &&
            box.bottomRightRadius == box.bottomLeftRadius
}
