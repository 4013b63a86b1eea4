package app.core

/**
 * A decay animation of a Float (Compose's DecayAnimation): from [initialValue] at the velocity in
 * [initialVelocityVector], slowing down by [decay] until it stops.
 */
class AnimationSetup(
    private val decay: FlingDecay,
    private val converter: FloatConverter,
    private val initialValue: Float,
    initialVelocityVector: FloatArray
) {
    private val initialVelocity = initialVelocityVector[0]

    val durationNanos: Long = decay.durationNanos(initialVelocity)

    fun valueAt(playTimeNanos: Long): Float = decay.valueAt(playTimeNanos, initialValue, initialVelocity)

    fun velocityVectorAt(playTimeNanos: Long): FloatArray = converter.toVector(decay.velocityAt(playTimeNanos, initialVelocity))

    fun isFinishedAt(playTimeNanos: Long): Boolean = playTimeNanos >= durationNanos
}
