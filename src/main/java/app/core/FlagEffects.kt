package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

/**
 * Effects of ExplainerTimings keyed on a flag, run as LaunchedEffect blocks (scope, continuation).
 * Kind 8: while loading lasts 5 s, the timed-out state [target] turns true (which ends the screen).
 * Kind 9: once finished, after the 600 ms scrim fade, the [target] callback finishes the screen.
 */
class FlagEffects(
    private val flag: Boolean,
    private val target: Any?,
    private val continuation: Continuation<*>?,
    private val kind: Int,
) : CoroutineFunction {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return (suspend { run() }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }

    private suspend fun run() {
        if (!flag) return
        when (kind) {
            8 -> {
                // ExplainerTimings.DELAY_5_S
                kotlinx.coroutines.delay(5.seconds)
                (target as MutableValue).value = true
            }
            else -> {
                // ExplainerTimings.FADE_OUT_DURATION
                kotlinx.coroutines.delay(600.milliseconds)
                (target as kotlin.jvm.functions.Function0<*>).invoke()
            }
        }
    }
}
