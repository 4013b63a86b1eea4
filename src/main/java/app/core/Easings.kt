package app.core

import android.animation.TimeInterpolator
import android.view.animation.PathInterpolator

/** Easing curves of the launcher's animations. */
object Easings {
    /** Fast out, slow in (Material's standard curve). */
    @JvmField
    val DEFAULT: TimeInterpolator = PathInterpolator(0.4f, 0f, 0.2f, 1f)

    /** For things appearing: starts quickly and settles gently. */
    @JvmField
    val SHOW: TimeInterpolator = PathInterpolator(0.05f, 0.7f, 0.1f, 1f)

    /** For things leaving: starts gently and speeds up. */
    @JvmField
    val HIDE: TimeInterpolator = PathInterpolator(0.3f, 0f, 0.8f, 0.15f)
}
