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
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Plays one DASH video on a [SurfaceView] while [lifecycle] is started: prepared and playing
 * from onStart, paused in onStop, released when the lifecycle is destroyed or [scope] ends.
 * Unless [muted], it holds transient audio focus while playing. [state] is null until the video
 * is ready or has failed. As a [ViewHolderSlot], its [controller] is the player's clock until it is
 * released.
 */
class VideoPlayer(
    mediaSourceFactory: DashMediaSource.Factory,
    url: String,
    surfaceView: SurfaceView,
    private val lifecycle: Lifecycle,
    scope: CoroutineScope,
    private val onFirstFrame: () -> Unit,
    looping: Boolean,
    private val muted: Boolean,
    renderersFactory: RenderersFactory,
    loadControl: LoadControl,
    bandwidthMeter: BandwidthMeter
) : ViewHolderSlot(), DefaultLifecycleObserver {

    /** Audio focus held for the video; [request] is what must be abandoned. */
    class AudioFocus(val request: AudioFocusRequest)

    /** What the player reached: ready to play, or failed for good. */
    class State(val isReady: Boolean, val hasFailed: Boolean)

    private val context: Context = surfaceView.context

    val player: ExoPlayer = ExoPlayer.Builder(context, renderersFactory)
        .setLoadControl(loadControl)
        .setBandwidthMeter(bandwidthMeter)
        .build()

    val audioManager: AudioManager? = context.getSystemService(AudioManager::class.java)

    /** The focus held while playing; cleared once abandoned. */
    var audioFocus: AudioFocus? = null

    private val mutableState = MutableStateFlow<State?>(null)
    val state: StateFlow<State?> = mutableState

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
                if (playbackState == Player.STATE_READY && mutableState.value == null) {
                    mutableState.value = State(isReady = true, hasFailed = false)
                }
                if (playbackState == Player.STATE_ENDED) {
                    ended.countDown()
                }
            }

            override fun onRenderedFirstFrame() {
                onFirstFrame()
            }

            override fun onPlayerError(error: PlaybackException) {
                mutableState.value = State(isReady = false, hasFailed = true)
                ended.countDown()
            }
        })
        controller = PlayerTimer()
        lifecycle.addObserver(this)
        scope.coroutineContext[Job]?.invokeOnCompletion { release() }
    }

    override fun onStart(owner: LifecycleOwner) {
        if (released) return
        if (!muted) {
            requestAudioFocus()
        }
        player.prepare()
        player.playWhenReady = true
    }

    override fun onStop(owner: LifecycleOwner) {
        if (released) return
        player.playWhenReady = false
        abandonAudioFocus()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        release()
    }

    /** Stops playback for good and frees the player; later calls do nothing. */
    override fun release() {
        if (released) return
        released = true
        lifecycle.removeObserver(this)
        abandonAudioFocus()
        ended.countDown()
        // Releases the controller, that is the player.
        super.release()
    }

    /** The player seen as the slot's [Timer]. */
    private inner class PlayerTimer : Timer {
        override fun isEnabled(command: Int): Boolean = player.isCommandAvailable(command)

        override fun getDuration(): Long = player.duration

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
