package app.core

import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.media3.common.Player
import dralalio.launcher.backup.widgets.WidgetBackupController
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume

/** Throws for states and arguments a caller can't work with ([Failures]). */
typealias ThrowHelper = Failures

/** A callback waiting for the result of request [requestCode] from [source]; it resumes [continuation] with it. */
class PendingCallback(
    @JvmField val requestCode: Int,
    @JvmField val source: CallbackSource,
    private val continuation: CancellableContinuation<Any?>,
) {
    fun deliver(result: Any?) {
        source.callbackRegistry.unregister(this)
        if (continuation.isActive) continuation.resume(result)
    }
}

/** The callbacks waiting on a [CallbackSource]. */
class PendingCallbacks {
    private val callbacks = CopyOnWriteArrayList<PendingCallback>()

    fun register(callback: PendingCallback) {
        callbacks.add(callback)
    }

    fun unregister(callback: PendingCallback) {
        callbacks.remove(callback)
    }

    fun waiting(requestCode: Int): List<PendingCallback> = callbacks.filter { it.requestCode == requestCode }
}

/** Delivers results by request code to the callbacks waiting for them. */
class CallbackSource {
    @JvmField
    val callbackRegistry = PendingCallbacks()

    /** Hands [result] to every callback waiting for [requestCode]. */
    fun deliver(requestCode: Int, result: Any?) {
        callbackRegistry.waiting(requestCode).forEach { it.deliver(result) }
    }
}

/** When a wait is cancelled, takes its [callback] off [source]. [kind] is the handler kind (only this one). */
class CallbackCancellation(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val source: CallbackSource,
    private val callback: PendingCallback,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        source.callbackRegistry.unregister(callback)
    }
}

/** The backend token of a request, or null without a signed-in session. */
class Credentials(@JvmField val token: String?)

/** Gives the credentials backend requests are made with ([BackendTokens]); it answers at once. */
class CredentialsProvider(private val tokens: BackendTokens) {
    fun fetch(continuation: Continuation<*>): Any? = Credentials(tokens.nextToken())
}

/** How a request authenticates: the bearer [token], none when null. */
class RequestAuth(@JvmField val token: String?)

/** The app-category database asked for: its [version], at [timeMillis]. */
class CategoryDatabaseQuery(@JvmField val version: Int, @JvmField val timeMillis: Long)

/** Backend request addresses. */
object RequestUrls {
    /** The address of the app-category database of [query]'s version. */
    @JvmStatic
    fun build(query: CategoryDatabaseQuery): HttpUrl {
        val builder = HttpUrl.Builder()
        ApiUrls.applyBase(builder, true)
        return builder.addPathSegment("categorization")
            .addPathSegment("database")
            .addQueryParameter("version", query.version.toString())
            .build()
    }
}

/** Builds backend requests (OkHttp's Request.Builder). */
typealias DownloadRequestBuilder = Request.Builder

/** Sets up a request to [url] made at [timeMillis], authenticated by [auth]. [kind] is the setup kind (only this one). */
class RequestSetup(
    private val url: HttpUrl,
    private val auth: RequestAuth,
    private val timeMillis: Long,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) {
    fun configure(builder: DownloadRequestBuilder) {
        builder.url(url).get()
        auth.token?.let { builder.header("Authorization", "Bearer $it") }
        builder.header("Date", DateTimeFormatter.RFC_1123_DATE_TIME.format(Instant.ofEpochMilli(timeMillis).atZone(ZoneOffset.UTC)))
    }
}

/** A download request, built from [builder]. */
class DownloadRequest(builder: DownloadRequestBuilder) {
    @JvmField
    val request: Request = builder.build()
}

/** Writes a downloaded body into [file]. [kind] is the callback kind (only this one). */
class FileWriteCallback(@Suppress("UNUSED_PARAMETER") kind: Int, @JvmField val file: File) {
    fun onBody(body: InputStream) {
        FileOutputStream(file).use { body.copyTo(it) }
    }
}

/** Downloads the app-category database of a version from the backend with [httpClient]. */
class CategoryDatabaseDownloader(
    @JvmField val credentialsProvider: CredentialsProvider,
    @JvmField val httpClient: OkHttpClient,
)

/**
 * A suspend operation on an int that gives a result (a value or a failure, never thrown):
 * [block] runs it.
 */
class ResultOperation(private val block: suspend (Int) -> Any?) {
    companion object {
        /**
         * Runs [operation] on [input] for a frame passing itself as [continuation]: the raw outcome
         * when it finished at once, else COROUTINE_SUSPENDED and the frame is resumed with the
         * outcome boxed ([wBaELOSPHgs7UeR3Sw1f5RgRenfFM]), as a suspend function returning a
         * Result does.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun execute(operation: ResultOperation, input: Int, continuation: Continuation<*>): Any? {
            val frame = continuation as Continuation<Any?>
            val boxing = Continuation<Any?>(frame.context) { result ->
                frame.resumeWith(result.map { wBaELOSPHgs7UeR3Sw1f5RgRenfFM<Any?>(it) })
            }
            val run: suspend () -> Any? = {
                try {
                    operation.block(input)
                } catch (e: Throwable) {
                    zlSfKhRyheyHkD1R0Tz(e)
                }
            }
            return run.startCoroutineUninterceptedOrReturn(boxing)
        }
    }
}

/** Play Billing's log. */
object BillingLogger {
    private const val TAG = "Billing"

    @JvmStatic
    fun debug(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun warn(message: String) {
        Log.w(TAG, message)
    }

    @JvmStatic
    fun error(message: String) {
        Log.e(TAG, message)
    }
}

/** Texts of billing results. */
object Helpers {
    @JvmStatic
    fun describe(result: BillingUtils.Response): String = "${result.code}: ${result.debugMessage}"
}

/** Told when a connection to the Play billing service is set up or lost. */
interface BillingStateListener {
    fun onBillingSetupFinished(result: BillingUtils.Response)

    fun onBillingServiceDisconnected()
}

/**
 * The client of the Play billing service ([BillingConnection], never connected in this build):
 * [EjDE9QaqPTG5bo1W] says whether it is ready, [I7nIhTYv0owlWRTC6ZCUH5Aw] starts connecting and
 * tells the listener the outcome: the billing service is unavailable.
 */
class PlayBillingClient(private val connection: BillingConnection) {
    fun EjDE9QaqPTG5bo1W(): Boolean = connection.isReady()

    fun I7nIhTYv0owlWRTC6ZCUH5Aw(listener: BillingStateListener) {
        listener.onBillingSetupFinished(BillingUtils.Response(3, "Billing service unavailable on device."))
    }
}

/** The launcher's connection to Play billing: the outcomes of connecting arrive in [connectionResults]. */
class PlayBillingConnection(@JvmField val billingClient: PlayBillingClient) : BillingStateListener {
    @JvmField
    val connectionResults = Channel<BillingUtils.Response>(Channel.CONFLATED)

    override fun onBillingSetupFinished(result: BillingUtils.Response) {
        connectionResults.trySend(result)
    }

    override fun onBillingServiceDisconnected() {
        connectionResults.trySend(BillingResults.disconnected)
    }
}

/** How the intro video's playback stands. */
sealed class PlaybackState

object PlaybackStarted : PlaybackState()

object PlaybackBuffering : PlaybackState()

object PlaybackStalled : PlaybackState()

object PlaybackUnavailable : PlaybackState()

object PlaybackEnded : PlaybackState()

class PlaybackFailed(@JvmField val error: Throwable) : PlaybackState()

/** Orders the intro video's states: state n is the (n - 1)th step. */
object StateOrdinals {
    @JvmStatic
    fun ordinal(state: Int): Int = state - 1
}

/** Starts playing (Player.play). */
fun Player.start() = play()

/**
 * Shows the intro video of the first start: each [switchState] moves it to a state and runs that
 * state's step (CategoryDatabaseLoader variant 4): 2 prepares the video, 3 checks it plays, 4
 * shows it, 5 is playing, 6 waits for a stalled video, 7 ends it.
 */
class IntroductionVideoController(
    private val scope: CoroutineScope,
    private val holder: AudioFocusHolder,
    @JvmField val videoView: View,
    @JvmField val videoFrame: View,
    @JvmField val captionView: TextView,
) {
    @Volatile
    var state: Int = 1
        private set

    private var started = false

    val player: Player get() = holder.player

    /** How playback stands, read from the player's status. */
    val playbackState: PlaybackState
        get() = when (val status = holder.state.value) {
            ReadyStatus -> PlaybackStarted
            BufferingStatus -> if (started) PlaybackStalled else PlaybackBuffering
            CompletedStatus -> PlaybackEnded
            is ErrorStatus -> PlaybackFailed(status.error)
            else -> PlaybackUnavailable
        }

    fun switchState(state: Int) {
        this.state = state
        if (state == 5) started = true
        CoroutineLauncher.launch(scope, null, 0, CategoryDatabaseLoader(state, null, this), 3)
    }

    /** Suspends until the player is ready or has failed, for frames passing themselves as [continuation]. */
    @Suppress("UNCHECKED_CAST")
    fun waitUntilReady(continuation: Continuation<*>): Any? =
        (suspend { holder.state.first { it == ReadyStatus || it == CompletedStatus || it is ErrorStatus } })
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

    companion object {
        /** Prepares the video: waits until the player is ready or has failed. */
        @JvmStatic
        fun prepareVideo(controller: IntroductionVideoController, continuation: Continuation<*>): Any? {
            controller.player.prepare()
            return controller.waitUntilReady(continuation)
        }

        /** Ends the video: pauses it, gives up the audio focus and hides it. */
        @JvmStatic
        fun complete(controller: IntroductionVideoController, continuation: Continuation<*>): Any? {
            controller.holder.pause()
            controller.videoView.visibility = View.GONE
            controller.videoFrame.visibility = View.GONE
            controller.captionView.visibility = View.GONE
            return Unit
        }
    }
}

/** The widgets kept in backups, by id: restoring one hands it to [controller]. */
class WidgetBackupStore(private val controller: WidgetBackupController) {
    @JvmField
    val backups: MutableMap<Int, Any> = ConcurrentHashMap()

    /** Restores the widget of backup [id] (null when there is none), for frames passing themselves as the continuation. */
    fun restore(id: Int, continuation: Continuation<*>): Any? {
        val widget = backups[id] ?: return null
        return controller.runner.invoke(widget)
    }
}
