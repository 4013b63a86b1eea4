package app.core

import android.view.animation.Interpolator
import android.view.animation.PathInterpolator

/** Easing curves of the onboarding animations. */
object MotionCurves {
    /** Things arriving: fast start, long gentle stop. */
    @JvmField
    val ENTER: Interpolator = PathInterpolator(0.05f, 0.7f, 0.1f, 1.0f)

    /** Things leaving: slow start, speeding up as they go. */
    @JvmField
    val EXIT: Interpolator = PathInterpolator(0.3f, 0.0f, 0.8f, 0.15f)

    /** Captions fading in. */
    @JvmField
    val fadeIn: Interpolator = PathInterpolator(0.0f, 0.0f, 0.2f, 1.0f)
}
