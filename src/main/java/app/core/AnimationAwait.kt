package app.core

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.ViewPropertyAnimator
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Runs view animations from coroutines: sets their length and suspends until they end; opens help
 * articles.
 */
object AnimationAwait {
    /** Opens the help article at [url] (as [AnimatorAwaiter.openUrl]). */
    @JvmStatic
    fun openUrl(context: android.content.Context, url: String) {
        AnimatorAwaiter.openUrl(context, url)
    }

    /** Sets [animator]'s length to [durationMillis]. */
    @JvmStatic
    fun setDuration(animator: ValueAnimator, durationMillis: Long) {
        animator.duration = durationMillis
    }

    /**
     * Suspends until [animator] ends or is cancelled; returns at once when it is not running.
     * Cancelling the coroutine cancels the animator.
     */
    suspend fun await(animator: Animator) {
        if (!animator.isRunning) return
        suspendCancellableCoroutine { continuation ->
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    animation.removeListener(this)
                    if (continuation.isActive) continuation.resume(Unit)
                }
            })
            continuation.invokeOnCancellation { animator.cancel() }
        }
    }

    /**
     * Suspends until [animator] (a view's property animation, started on the next frame) ends or
     * is cancelled. Cancelling the coroutine cancels the animation.
     */
    suspend fun await(animator: ViewPropertyAnimator) {
        suspendCancellableCoroutine { continuation ->
            animator.setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    animator.setListener(null)
                    if (continuation.isActive) continuation.resume(Unit)
                }
            })
            continuation.invokeOnCancellation { animator.cancel() }
        }
    }
}
