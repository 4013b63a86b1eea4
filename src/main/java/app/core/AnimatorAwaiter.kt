package app.core

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Waits for animations to end, and opens web pages (help articles, terms) from dialogs and
 * settings.
 */
object AnimatorAwaiter {
    /**
     * Shows [url] in the app that handles web links. A context that is not an activity starts it
     * in a new task. Without such an app nothing opens and the failure is logged.
     */
    @JvmStatic
    fun openUrl(context: Context, url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Log.w("AnimatorAwaiter", "No app can open $url", e)
        }
    }

    /**
     * Suspends until [animation] comes to rest (or is cancelled); cancelling the coroutine cancels
     * the animation. Returns at once when it is not running.
     */
    suspend fun awaitEnd(animation: SpringAnimation) {
        if (!animation.isRunning) return
        suspendCancellableCoroutine { continuation ->
            val listener = object : DynamicAnimation.OnAnimationEndListener {
                override fun onAnimationEnd(animation: DynamicAnimation<*>, canceled: Boolean, value: Float, velocity: Float) {
                    animation.removeEndListener(this)
                    if (continuation.isActive) continuation.resume(Unit)
                }
            }
            animation.addEndListener(listener)
            continuation.invokeOnCancellation {
                animation.removeEndListener(listener)
                animation.cancel()
            }
        }
    }
}
