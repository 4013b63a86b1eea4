package app.core

import androidx.compose.foundation.gestures.ScrollScope
import app.core.lib.ConfigHolder
import kotlin.math.abs

/**
 * The step of a fling run each frame (Compose foundation's fling): scrolls [scroll] by how far
 * the fling moved since the last frame (kept in [lastValue]), keeps the velocity left in
 * [velocityLeft], and stops the fling when the scroll couldn't take the move (an edge was hit).
 */
class StepCallback(
    private val lastValue: FloatHolder,
    private val scroll: ScrollScope,
    private val velocityLeft: FloatHolder,
    private val config: ConfigHolder,
    private val kind: Int
) {
    fun invoke(frame: FlingFrame) {
        val delta = frame.value - lastValue.secondValue
        val consumed = scroll.scrollBy(delta)
        lastValue.secondValue = frame.value
        velocityLeft.secondValue = frame.velocity
        if (abs(delta - consumed) > 0.5f) {
            frame.cancelAnimation()
        }
    }
}
