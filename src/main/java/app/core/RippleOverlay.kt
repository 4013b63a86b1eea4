/*
 * Shows a pressed ripple of the given size at a view's centre in its overlay, then clears it and
 * removes it once the duration has passed.
 */
package app.core

import android.content.res.ColorStateList
import android.graphics.drawable.RippleDrawable
import android.view.View
import kotlin.time.Duration

/** Draws a ripple over a view for a while, from its centre. */
object RippleOverlay {
    fun showRipple(view: View, size: Int, duration: Duration) {
        val ripple = RippleDrawable(ColorStateList.valueOf(0x33000000), null, null)
        ripple.radius = size / 2
        val centerX = view.width / 2
        val centerY = view.height / 2
        // A square of side size around the centre: a 100×60 view with size 40 gets bounds (30, 10,
        // 70, 50).
        ripple.setBounds(centerX - size / 2, centerY - size / 2, centerX + size / 2, centerY + size / 2)
        ripple.setHotspot(centerX.toFloat(), centerY.toFloat())
        view.overlay.add(ripple)
        // The pressed and enabled states start the ripple's press effect.
        ripple.state = intArrayOf(android.R.attr.state_pressed, android.R.attr.state_enabled)
        view.postDelayed({
            ripple.state = intArrayOf()
            view.overlay.remove(ripple)
        }, duration.inWholeMilliseconds)
    }
}
