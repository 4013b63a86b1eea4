package app.core

import android.view.View
import android.widget.TextView
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The onboarding's intro video screen as the video's cues see it: the caption over the video, the
 * video surface (haptics are played on it), the scope the terms are shown in, and [showTerms]
 * (suspend) bringing in the terms at the "terms_in" cue.
 */
interface IntroVideoScreen {
    val caption: TextView?
    val videoSurface: View
    val termsScope: CoroutineScope
    val spinHaptic: Lazy<*>

    fun haptics(): Any

    fun showTerms(continuation: Continuation<Any?>): Any?
}
