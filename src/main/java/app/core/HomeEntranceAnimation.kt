/*
 * Plays the hand-off from an onboarding fragment to home. After a 250 ms pause, it applies a
 * transition to the video container, slides the video and terms containers down, and suspends
 * until the overlay fade-in ends. Next it notifies the playback listener. Unless another fragment
 * in the same container is added, it then either runs HomeReveal or hides the layout and fades out
 * the background. Finally it removes the fragment at once.
 */
package app.core

import android.content.Context
import android.view.View
import android.view.animation.PathInterpolator
import dralalio.launcher.ui.HomeActivity
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

class HomeEntranceAnimation {
    private var context: Context? = null
    private var fragment: OnboardingFragment? = null

    constructor()

    /** The hand-off of [fragment] to home, to be played with [play]. */
    constructor(context: Context, fragment: OnboardingFragment) {
        this.context = context
        this.fragment = fragment
    }

    /** Plays the entrance of the fragment given to the constructor. */
    suspend fun play() {
        // Needs the two-argument constructor; after the no-argument one both fields are null and
        // the !! throws.
        animateEntrance(context!!, fragment!!)
    }

    suspend fun animateEntrance(context: Context, fragment: OnboardingFragment) {
        // Delay and init
        delay(250.milliseconds)
        val density = context.resources.displayMetrics.density
        // The negative second y value makes the curve dip below zero first, so the container
        // briefly moves up before sliding down.
        val pathInterpolator = PathInterpolator(0.7f, -1.2f, 1f, 1f)

        (fragment.getAnimationConfig() as DefaultAnimationConfig)
            .createTransition(3, TransitionCallback(15))
            .applyTo(fragment.videoContainer)

        // Slide both containers down; only the overlay fade-in is awaited
        val offset = density * 40
        // The offset is 40 dp in pixels; for example, density 2.75 gives 110 px.
        fragment.videoContainer.animate()
            .translationY(offset)
            .setInterpolator(pathInterpolator)
            .setDuration(800)
        // The 400 ms start delay plus 1000 ms duration ends at 1400 ms, so this can still be
        // running after the 800 ms awaited fade.
        fragment.termsContainer.animate()
            .setStartDelay(400)
            .translationY(offset)
            .setInterpolator(EaseInterpolator.ease)
            .setDuration(1000)
        fragment.fadeOutOverlay.animate()
            .alpha(1f)
            .setInterpolator(FadeInterpolator.fade)
            .setDuration(800)
            .await()

        fragment.playbackModel.listener?.onStarted()

        // Another added fragment with the same id means the reveal is skipped
        val isTransitioning = fragment.parentFragmentManager.fragments.any {
            // Uses reference inequality so the fragment never matches itself.
            it !== fragment && it.isAdded && it.id == fragment.id
        }

        if (!isTransitioning) {
            // Both the flag and a nonzero scale are required; otherwise the simpler fade is used.
            if (FeatureFlags.enabled && ScaleConstants.scale != 0f) {
                // Casting to HomeActivity throws if the fragment is hosted by another activity.
                HomeReveal.play(
                    context,
                    (fragment.requireActivity() as HomeActivity).contentRoot,
                    fragment.getAnimationConfig()
                )
            } else {
                fragment.layoutView.visibility = View.INVISIBLE
                fragment.backgroundView.animate()
                    .alpha(0f)
                    .setInterpolator(EaseInterpolator.ease)
                    .setDuration(250)
                    .await()
            }
        }

        // Remove the fragment right away once the animation has finished
        if (fragment.isAdded) {
            // Runs synchronously and tolerates a saved state; the isAdded check skips fragments
            // already removed.
            fragment.parentFragmentManager.beginTransaction()
                .remove(fragment)
                .commitNowAllowingStateLoss()
        }
    }

    suspend fun animateTo(activity: ShiftState, translation: Float, shift: Shift) {
        activity.transition.animateTo(translation, shift)
    }
}
