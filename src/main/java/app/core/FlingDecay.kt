package app.core

import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.ln

/**
 * How a fling slows down (Compose's exponential decay animation spec): the velocity falls off
 * exponentially with [frictionMultiplier] times the base friction, and the fling ends once it is
 * below [absVelocityThreshold] px/s. Times are in nanoseconds.
 */
class FlingDecay(frictionMultiplier: Float = 1f, absVelocityThreshold: Float = 0.1f) {
    private val friction = -4.2f * frictionMultiplier.coerceAtLeast(0.0001f)
    private val threshold = absVelocityThreshold.coerceAtLeast(0.0000001f)

    fun valueAt(playTimeNanos: Long, initialValue: Float, initialVelocity: Float): Float {
        val seconds = playTimeNanos / 1_000_000_000f
        return initialValue - initialVelocity / friction + initialVelocity / friction * exp(friction * seconds)
    }

    fun velocityAt(playTimeNanos: Long, initialVelocity: Float): Float {
        val seconds = playTimeNanos / 1_000_000_000f
        return initialVelocity * exp(friction * seconds)
    }

    fun durationNanos(initialVelocity: Float): Long {
        if (abs(initialVelocity) <= threshold) return 0L
        return (ln(threshold / abs(initialVelocity)) / friction * 1_000_000_000f).toLong()
    }
}
