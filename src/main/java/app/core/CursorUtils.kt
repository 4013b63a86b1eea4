package app.core

/** Animation states. */
object CursorUtils {
    /**
     * A fling state starting at 0 with [initialVelocity] px/s (Compose's AnimationState);
     * [defaults] marks the arguments left to their defaults.
     */
    fun scale(defaults: Int, initialVelocity: Float): FlingState = FlingState(0f, initialVelocity)
}
