package app.core

import android.view.HapticFeedbackConstants
import android.view.View

/**
 * Plays haptic feedback through views. [pattern] makes an effect of a pattern; flags bit 1 ignores
 * the view's own haptics setting and bit 2 the system's.
 */
class HapticsController {
    fun pattern(flags: Int, pattern: HapticPattern): HapticEffect = object : HapticEffect {
        override fun perform(view: View) {
            view.performHapticFeedback(pattern.constant, flags)
        }
    }

    /** A light tick, as a clock's. */
    fun tick(view: View) {
        view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
    }
}
