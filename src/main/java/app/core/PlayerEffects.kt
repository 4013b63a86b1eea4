package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.first

/**
 * Effects of ExplainerTimings keyed on its player, run as LaunchedEffect blocks (scope,
 * continuation). Kind 7: once [player] first plays, the started state [target] turns true (the
 * cover fades out, the overlay and progress bar appear).
 */
class PlayerEffects(
    private val player: AudioFocusHolder,
    private val target: MutableValue,
    private val continuation: Continuation<*>?,
    private val kind: Int,
) : CoroutineFunction {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return (suspend { run() }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }

    private suspend fun run() {
        player.playingFlow.first { it }
        target.value = true
    }
}
