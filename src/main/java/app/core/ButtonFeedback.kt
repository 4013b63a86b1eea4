package app.core

import android.annotation.SuppressLint
import android.os.Build
import android.os.VibrationEffect
import android.view.MotionEvent
import android.view.View

/** Haptic click on buttons. */
object ButtonFeedback {
    /**
     * Plays a click through [provider] each time [view] is pressed. The touch is not consumed,
     * so the view's own click handling still runs.
     */
    @SuppressLint("ClickableViewAccessibility")
    @JvmStatic
    fun attach(view: View, provider: FeedbackProvider) {
        val click = Feedback(
            if (Build.VERSION.SDK_INT >= 29) {
                VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK)
            } else {
                VibrationEffect.createOneShot(20L, VibrationEffect.DEFAULT_AMPLITUDE)
            }
        )
        view.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                provider.play(click)
            }
            false
        }
    }
}
