package app.core

import androidx.compose.runtime.withFrameNanos
import kotlin.coroutines.cancellation.CancellationException

/** Runs animations frame by frame on the composition's frame clock (Compose's animate). */
object AnimationRunner {
    @JvmField
    val defaultConverter = FloatConverter

    /**
     * Plays [animation] into [state], one step a frame, calling [block] after each step with the
     * frame's value and velocity, until the animation ends or [block] cancels it (which throws
     * CancellationException). [startTimeNanos] Long.MIN_VALUE starts at the first frame.
     */
    suspend fun run(state: FlingState, animation: AnimationSetup, startTimeNanos: Long, block: StepCallback) {
        var start = startTimeNanos
        val frame = FlingFrame()
        state.isRunning = true
        try {
            while (true) {
                val playTime = withFrameNanos { now ->
                    if (start == Long.MIN_VALUE) start = now
                    now - start
                }
                frame.value = animation.valueAt(playTime)
                frame.velocity = animation.velocityVectorAt(playTime)[0]
                state.valueState.value = frame.value
                state.vector = floatArrayOf(frame.velocity)
                val finished = animation.isFinishedAt(playTime)
                block.invoke(frame)
                if (frame.cancelled) {
                    throw CancellationException("The fling was stopped")
                }
                if (finished) break
            }
        } finally {
            state.isRunning = false
        }
    }
}

/** One frame of a running fling (Compose's AnimationScope): its value and velocity. */
class FlingFrame {
    var value: Float = 0f
    var velocity: Float = 0f
    var cancelled = false
        private set

    /** Stops the fling after this frame. */
    fun cancelAnimation() {
        cancelled = true
    }
}
