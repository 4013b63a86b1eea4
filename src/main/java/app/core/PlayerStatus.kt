package app.core

import androidx.media3.common.PlaybackException

/**
 * What a video player (AudioFocusHolder) has reached: nothing loaded, buffering, ready, played to
 * the end, failed, or closed for good.
 */
sealed class PlayerStatus {
    /** True once the player has failed and will not play. */
    open val hasFailed: Boolean
        get() = false
}

/** Nothing loaded yet (Media3's idle state): counts as loading. */
object EmptyValue : PlayerStatus()

/** Loading more of the video before it can play on. */
object BufferingStatus : PlayerStatus()

/** Ready to play from the current position (playing or paused). */
object ReadyStatus : PlayerStatus()

/** Played to the end. */
object CompletedStatus : PlayerStatus()

/** Playback failed with [error]. */
class ErrorStatus(val error: PlaybackException) : PlayerStatus() {
    override val hasFailed: Boolean
        get() = true
}

/** The player was released. */
object ClosedStatus : PlayerStatus()
