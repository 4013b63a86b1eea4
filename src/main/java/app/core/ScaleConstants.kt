package app.core

import android.animation.ValueAnimator

/** System animation settings. */
object ScaleConstants {
    /** The animator duration scale set by the user; 0 when animations are turned off. */
    @JvmStatic
    val animationScale: Float
        get() = ValueAnimator.getDurationScale()
}
