/*
 * Loads and plays a Lottie animation in the root's animation view, optionally waiting on the
 * delayer and enabling hardware acceleration first.
 */
package app.core

import android.view.View
import dralalio.launcher.R
import com.airbnb.lottie.LottieAnimationView

class AnimationBinder(
        private val animationResId: Int,
        private val root: View, private val hardwareAccelerated: Boolean, private val callback: Action, private val suspendBeforeLoad: Boolean, private val delayer: DelayProvider
) {
    suspend operator fun invoke() {
        if (suspendBeforeLoad) {
            delayer.await()
        }

        // Throws if root has no view with this id.
        val animationView = root.findViewById<LottieAnimationView>(R.id.animation_view)!!
        if (hardwareAccelerated) {
            ViewUtils.enableHardwareAcceleration(animationView)
        }
        // The callback gets the view before the animation resource is set or played.
        callback.invoke(animationView)
        animationView.setAnimation(animationResId)
        animationView.playAnimation()
    }
}
