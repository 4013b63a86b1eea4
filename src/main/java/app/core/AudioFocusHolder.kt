package app.core

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Looper
import android.view.SurfaceView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.LoadControl
import androidx.media3.exoplayer.RenderersFactory
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.upstream.BandwidthMeter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Plays one DASH video on a [SurfaceView] while [lifecycle] is started: prepared and playing
 * from onStart, paused in onStop, released when the lifecycle is destroyed or [scope] ends.
 * Unless [muted], it holds transient audio focus while playing. [statusFlow] follows the player
 * (null until it reports), [playingFlow] whether it is playing. As a [ViewHolderSlot], its
 * [controller] is the player's clock until it is released. The first-start video
 * (OnboardingFragment) and the value explainer (ExplainerTimings) play through it.
 */
class AudioFocusHolder(
    mediaSourceFactory: DashMediaSource.Factory,
    url: String,
    surfaceView: SurfaceView,
    private val lifecycle: Lifecycle,
    scope: CoroutineScope,
    private val onFirstFrame: (() -> Unit)?,
    looping: Boolean,
    private val muted: Boolean,
    renderersFactory: RenderersFactory,
    loadControl: LoadControl,
    bandwidthMeter: BandwidthMeter
) : ViewHolderSlot(), DefaultLifecycleObserver {

    /** Audio focus held for the video; [request] is what must be abandoned. */
    class AudioFocus(val request: AudioFocusRequest)

    private val context: Context = surfaceView.context

    val player: ExoPlayer = ExoPlayer.Builder(context, renderersFactory)
        .setLoadControl(loadControl)
        .setBandwidthMeter(bandwidthMeter)
        .build()

    val audioManager: AudioManager? = context.getSystemService(AudioManager::class.java)

    /** The focus held while playing; cleared once abandoned. */
    var audioFocus: AudioFocus? = null

    /** What the player reached; null until it reports its first state. */
    @JvmField
    val statusFlow = ConsentFlow<PlayerStatus?>(null)

    /** [statusFlow] as its readers see it. */
    val state: StateFlow<PlayerStatus?> = statusFlow

    /** Whether the video is playing now. */
    @JvmField
    val playingFlow = ConsentFlow(false)

    private var released = false

    /** Set when playback reaches its end (or fails), for [Timer.await]. */
    private val ended = CountDownLatch(1)

    init {
        player.setVideoSurfaceView(surfaceView)
        player.setMediaSource(mediaSourceFactory.createMediaSource(MediaItem.fromUri(url)))
        player.repeatMode = if (looping) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
        if (muted) {
            player.volume = 0f
        }
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                when (playbackState) {
                    Player.STATE_BUFFERING -> statusFlow.value = BufferingStatus
                    Player.STATE_READY -> statusFlow.value = ReadyStatus
                    Player.STATE_ENDED -> {
                        statusFlow.value = CompletedStatus
                        ended.countDown()
                    }
                    // A failed player goes idle too; its error stays the status.
                    else -> if (statusFlow.value !is ErrorStatus && !released) {
                        statusFlow.value = EmptyValue
                    }
                }
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                playingFlow.value = isPlaying
            }

            override fun onRenderedFirstFrame() {
                onFirstFrame?.invoke()
            }

            override fun onPlayerError(error: PlaybackException) {
                statusFlow.value = ErrorStatus(error)
                ended.countDown()
            }
        })
        controller = PlayerTimer()
        lifecycle.addObserver(this)
        scope.coroutineContext[Job]?.invokeOnCompletion { release() }
    }

    override fun onStart(owner: LifecycleOwner) {
        if (released) return
        player.prepare()
        restore()
    }

    override fun onStop(owner: LifecycleOwner) {
        pause()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        release()
    }

    /** Pauses the video and gives up the audio focus. */
    fun pause() {
        if (released) return
        player.playWhenReady = false
        abandonAudioFocus()
    }

    /** Plays the video again after [pause], taking the audio focus back, while the lifecycle is started. */
    fun restore() {
        if (released || !lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        if (!muted) {
            requestAudioFocus()
        }
        player.playWhenReady = true
    }

    /** Stops playback for good and frees the player; later calls do nothing. */
    override fun release() {
        if (released) return
        released = true
        lifecycle.removeObserver(this)
        abandonAudioFocus()
        ended.countDown()
        playingFlow.value = false
        statusFlow.value = ClosedStatus
        // Releases the controller, that is the player.
        super.release()
    }

    /** The player seen as the slot's [Timer]. */
    private inner class PlayerTimer : Timer {
        override fun isEnabled(command: Int): Boolean = player.isCommandAvailable(command)

        override fun getDuration(): Long = player.duration

        override fun seekTo(positionMillis: Long) {
            player.seekTo(positionMillis)
        }

        /**
         * Blocks until playback ends, fails or the player is released, at most [timeoutMillis].
         * On the player's own thread it can't block (the end is reported there), so it only
         * tells whether playback has already ended.
         */
        override fun await(timeoutMillis: Long): Boolean {
            if (Looper.myLooper() == player.applicationLooper) {
                return ended.count == 0L
            }
            return ended.await(timeoutMillis, TimeUnit.MILLISECONDS)
        }

        override fun release() {
            player.release()
        }
    }

    private fun requestAudioFocus() {
        val manager = audioManager ?: return
        if (audioFocus != null) return
        val request = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                    .build()
            )
            .build()
        if (manager.requestAudioFocus(request) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            audioFocus = AudioFocus(request)
        }
    }

    private fun abandonAudioFocus() {
        val manager = audioManager ?: return
        val focus = audioFocus ?: return
        if (manager.abandonAudioFocusRequest(focus.request) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            audioFocus = null
        }
    }
}
