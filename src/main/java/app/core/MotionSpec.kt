package app.core

import android.animation.TimeInterpolator
import kotlin.time.Duration

/** A tween: how long an animation runs, after what delay, and with what easing. */
class MotionSpec(val durationMillis: Long, val delayMillis: Long, val easing: TimeInterpolator)

/** Builds animation specs (Compose's tween) for Java callers; a Duration travels there as its raw long. */
object AnimationSpecs {
    /**
     * A tween of [duration] after [delayMillis] with [easing]. Bits of [mask] mark defaulted
     * arguments: 2 the delay (none), 4 the easing ([Easings.DEFAULT]).
     */
    @JvmStatic
    @JvmName("tween")
    fun tween(duration: Duration, delayMillis: Long, easing: TimeInterpolator?, mask: Int): MotionSpec =
        MotionSpec(
            duration.inWholeMilliseconds,
            if (mask and 2 != 0) 0L else delayMillis,
            if (mask and 4 != 0 || easing == null) Easings.DEFAULT else easing,
        )
}
