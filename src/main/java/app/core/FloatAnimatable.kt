package app.core

import kotlinx.coroutines.delay

/**
 * A float animated over time (Compose's Animatable<Float>): [snapTo] jumps to a value,
 * [animateTo] moves there along a [MotionSpec], a frame at a time.
 */
class FloatAnimatable(initialValue: Float) {
    @Volatile
    var value: Float = initialValue
        private set

    /** Where the running or last animation ends. */
    @Volatile
    var targetValue: Float = initialValue
        private set

    /** Animates this value to [target] along [spec]; returns once it is there. */
    suspend fun animateTo(target: Float, spec: MotionSpec) = animateTo(this, target, spec)

    suspend fun snapTo(target: Float) {
        targetValue = target
        value = target
    }

    companion object {
        private const val FRAME_MILLIS = 16L

        /** Animates [animatable] to [target] along [spec]; returns once it is there. */
        @JvmStatic
        suspend fun animateTo(animatable: FloatAnimatable, target: Float, spec: MotionSpec) {
            animatable.targetValue = target
            if (spec.delayMillis > 0) delay(spec.delayMillis)
            val start = animatable.value
            val duration = spec.durationMillis
            if (duration <= 0L) {
                animatable.value = target
                return
            }
            val begin = System.nanoTime()
            while (true) {
                val elapsed = (System.nanoTime() - begin) / 1_000_000L
                val fraction = (elapsed.toFloat() / duration).coerceAtMost(1f)
                animatable.value = start + (target - start) * spec.easing.getInterpolation(fraction)
                if (fraction >= 1f) break
                delay(FRAME_MILLIS)
            }
        }
    }
}
