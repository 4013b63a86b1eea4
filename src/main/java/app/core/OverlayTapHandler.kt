package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The explainer overlay's pointer input (ExplainerTimings.ExplainerOverlay). A tap on the left
 * third goes back: to the previous scene within 1.5 s of a scene's start, else to the start of
 * this one; a tap elsewhere goes to the next scene, or ends the screen ([onEnd]) on the last one.
 * Each seek is reported to [onPosition]. A press pauses the video until it ends; held past 200 ms
 * it is a hold ([onHold] true until the release), and its release is no tap. Taps and holds are
 * logged with the scene's index (VideoSceneEvent: 9 play, 10 pause, 11 previous, 12 next).
 */
class OverlayTapHandler(
    private val playerSource: Factory<*>,
    private val sceneTimes: List<*>,
    private val positionSource: Factory<*>,
    private val onHold: Action,
    private val onPosition: Action,
    private val onEnd: Factory<*>,
) : PointerInputEventHandler {

    /** What the handler runs in (Compose's PointerInputScope with detectTapGestures). */
    interface GestureScope {
        /** The overlay's width in pixels. */
        val width: Int

        /**
         * Calls [onPress] at each press, with a wait for its end (true when lifted, false when
         * cancelled), and [onTap] with the x of each tap; returns when input ends.
         */
        suspend fun detectTapGestures(onPress: suspend (suspend () -> Boolean) -> Unit, onTap: (Float) -> Unit)
    }

    /** Set while a press counts as a hold, so its release is not taken as a tap. */
    private var held = false

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val gestures = scope as GestureScope
        @Suppress("UNCHECKED_CAST")
        return (suspend {
            gestures.detectTapGestures({ awaitRelease -> onPress(awaitRelease) }, { x -> onTap(x, gestures.width) })
        }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }

    private suspend fun onPress(awaitRelease: suspend () -> Boolean) {
        held = false
        (playerSource.invoke() as AudioFocusHolder?)?.pause()
        // ExplainerTimings.DELAY_200_MS
        val ended = withTimeoutOrNull(200.milliseconds) { awaitRelease() }
        if (ended == null) {
            held = true
            ExplainerTimings.VideoSceneEvent(10, sceneIndex(currentPosition()))
            onHold.invoke(true)
            awaitRelease()
            ExplainerTimings.VideoSceneEvent(9, sceneIndex(currentPosition()))
            onHold.invoke(false)
        }
        (playerSource.invoke() as AudioFocusHolder?)?.restore()
    }

    private fun onTap(x: Float, width: Int) {
        if (held) return
        val player = playerSource.invoke() as AudioFocusHolder? ?: return
        val current = currentPosition()
        val index = sceneIndex(current)
        if (x < width * 0.33333334f) {
            ExplainerTimings.VideoSceneEvent(11, index)
            // ExplainerTimings.DELAY_1500_MS
            val target = if (current - sceneStart(index) < 1500.milliseconds) (index - 1).coerceAtLeast(0) else index
            seek(player, sceneStart(target))
        } else {
            ExplainerTimings.VideoSceneEvent(12, index)
            if (index == sceneTimes.lastIndex) {
                onEnd.invoke()
            } else {
                seek(player, sceneStart(index + 1))
            }
        }
    }

    private fun seek(player: AudioFocusHolder, position: Duration) {
        player.player.seekTo(position.inWholeMilliseconds)
        onPosition.invoke(position)
    }

    private fun currentPosition(): Duration = positionSource.invoke() as Duration

    private fun sceneStart(index: Int): Duration = sceneTimes[index] as Duration

    /** As ExplainerTimings.findIndexAtTime: the last scene starting at or before [position], else 0. */
    private fun sceneIndex(position: Duration): Int =
        sceneTimes.indexOfLast { (it as Duration) <= position }.coerceAtLeast(0)
}
