package app.core

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import androidx.dynamicanimation.animation.FloatPropertyCompat

/** System animation settings. */
object ScaleConstants {
    /** The animator duration scale set by the user; 0 when animations are turned off. */
    @JvmStatic
    val animationScale: Float
        get() = ValueAnimator.getDurationScale()

    /** The same scale, as the first-start hand-off names it. */
    @JvmStatic
    val scale: Float
        get() = animationScale

    /** A view's elevation as a property springs can animate. */
    @JvmField
    val ELEVATION: FloatPropertyCompat<View> = object : FloatPropertyCompat<View>("elevation") {
        override fun getValue(view: View): Float = view.elevation

        override fun setValue(view: View, value: Float) {
            view.elevation = value
        }
    }

    /** Options that start an activity growing out of [view]; none without a view. */
    @JvmStatic
    fun createOptions(view: View?, context: Context): android.os.Bundle? = view?.let { getFallbackOptions(it, context) }

    /** Options that start an activity growing out of [view]. */
    @JvmStatic
    fun getFallbackOptions(view: View, context: Context): android.os.Bundle = ActivityOptionsHelper.makeBundle(view, context)

    /**
     * Slides [view] vertically between [from] and [to] (pixels): in from [to] to [from], or out from
     * [from] to [to] when [reverse]; [flags] is the caller's defaults mask. The animation starts on
     * the next frame, so its duration can still be set on the result.
     */
    @JvmStatic
    fun animate(from: Float, to: Float, flags: Int, view: android.view.View, reverse: Boolean): android.view.ViewPropertyAnimator {
        view.translationY = if (reverse) from else to
        return view.animate().translationY(if (reverse) to else from)
    }
}
