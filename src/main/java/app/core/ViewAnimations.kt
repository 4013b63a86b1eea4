package app.core

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewPropertyAnimator
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Suspends until this animation ends (or is cancelled). Cancelling the coroutine cancels the
 * animation. Replaces the animator's listener.
 */
suspend fun ViewPropertyAnimator.await() = awaitEnd()

/**
 * Suspends until this animation ends (or is cancelled). Cancelling the coroutine cancels the
 * animation. Replaces the animator's listener.
 */
suspend fun ViewPropertyAnimator.awaitEnd() {
    suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation { cancel() }
        setListener(object : AnimatorListenerAdapter() {
            private var done = false

            override fun onAnimationCancel(animation: Animator) {
                finish()
            }

            override fun onAnimationEnd(animation: Animator) {
                finish()
            }

            private fun finish() {
                if (done) return
                done = true
                setListener(null)
                if (continuation.isActive) {
                    continuation.resume(Unit)
                }
            }
        })
    }
}
