package app.core

import androidx.media3.common.C
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.time.Duration.Companion.milliseconds

/**
 * ExplainerTimings' playback effects, run as LaunchedEffect blocks (scope, continuation).
 * Keyed on started and the player: once started, the player plays while the viewer does not hold
 * the overlay (held state) and the screen has not finished (finished state), and is paused
 * otherwise. Keyed on the player and whether it plays: the position and duration states follow
 * the player, every 50 ms while it plays, once when it does not.
 */
class PlaybackEffect private constructor(
    private val player: AudioFocusHolder,
    private val flag: Boolean,
    private val first: MutableValue,
    private val second: MutableValue,
    private val followsPosition: Boolean,
) : CoroutineFunction {

    /** The effect keyed on [started]: plays or pauses the player as [held] and [finished] say. */
    constructor(
        started: Boolean,
        player: AudioFocusHolder,
        held: MutableValue,
        finished: MutableValue,
        continuation: Continuation<*>?,
    ) : this(player, started, held, finished, false)

    /** The effect keyed on [playing]: writes the player's [position] and [duration]. */
    constructor(
        player: AudioFocusHolder,
        playing: Boolean,
        position: MutableValue,
        duration: MutableValue,
        continuation: Continuation<*>?,
    ) : this(player, playing, position, duration, true)

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return (suspend { run() }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }

    private suspend fun run() {
        if (followsPosition) {
            followPosition()
        } else if (flag) {
            controlPlayback()
        }
    }

    private suspend fun followPosition() {
        while (true) {
            first.value = player.player.currentPosition.milliseconds
            val length = player.player.duration
            if (length != C.TIME_UNSET) {
                second.value = length.milliseconds
            }
            if (!flag) return
            // ExplainerTimings.DELAY_50_MS
            kotlinx.coroutines.delay(50.milliseconds)
        }
    }

    private suspend fun controlPlayback() {
        // The player is only told when the wanted state changes, so a press that pauses it
        // before it counts as a hold is left alone.
        var playing: Boolean? = null
        while (true) {
            val finished = second.value == true
            val play = first.value != true && !finished
            if (play != playing) {
                if (play) player.restore() else player.pause()
                playing = play
            }
            if (finished) return
            // ExplainerTimings.DELAY_50_MS
            kotlinx.coroutines.delay(50.milliseconds)
        }
    }
}
