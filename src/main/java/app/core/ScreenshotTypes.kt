package app.core

import android.graphics.Bitmap
import android.graphics.HardwareRenderer
import android.media.AudioTrack
import android.media.Image
import android.media.ImageReader
import android.os.Environment
import android.os.Handler
import android.view.View
import dralalio.launcher.ui.HomeActivity
import dralalio.launcher.util.FileSaver
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import java.io.OutputStream
import java.nio.ByteBuffer
import java.util.concurrent.Executor
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** A reference to a value loaded later, such as a view or an icon (Kotlin's Ref.ObjectRef). */
class LazyViewRef {
    @JvmField
    var value: Any? = null
}

/** Where reports of errors the launcher recovers from go (the launcher's [ErrorReporter]). */
typealias ErrorSink = ErrorReporter

/** The shared folders files are saved into (Environment.DIRECTORY_* names). */
object StorageDirectory {
    @JvmField
    val PICTURES: String = Environment.DIRECTORY_PICTURES

    @JvmField
    val DOWNLOADS: String = Environment.DIRECTORY_DOWNLOADS
}

/**
 * Takes the frame a screenshot's ImageReader delivers: the latest image resumes [continuation]
 * (null when there is none), and [renderer], no longer needed, is destroyed.
 */
class ImageAvailableListener(
    private val renderer: HardwareRenderer,
    private val continuation: CancellableContinuation<Image?>,
) : ImageReader.OnImageAvailableListener {
    override fun onImageAvailable(reader: ImageReader) {
        reader.setOnImageAvailableListener(null, null)
        val image = reader.acquireLatestImage()
        renderer.destroy()
        if (continuation.isActive) {
            continuation.resume(image)
        } else {
            image?.close()
        }
    }
}

/** When a screenshot is cancelled, frees its [renderer] and closes its [reader]. */
class RenderCancellationHandler(
    private val renderer: HardwareRenderer,
    private val reader: ImageReader,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        renderer.destroy()
        reader.close()
    }
}

/**
 * Copies the pixels of a screenshot [image] from [buffer] (its single RGBA plane [plane]) into
 * [bitmap], row by row, dropping the padding at the end of each row. [completion] is the frame a
 * compiled suspend lambda would complete into, and [kind] the copy kind; neither is used here.
 */
class PixelCopyTask(
    private val plane: Image.Plane,
    private val image: Image,
    private val buffer: ByteBuffer,
    private val bitmap: Bitmap,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) {
    operator fun invoke() {
        val width = image.width
        val height = image.height
        val pixelStride = plane.pixelStride
        val rowStride = plane.rowStride
        val source = buffer.duplicate()
        source.rewind()
        if (rowStride == width * pixelStride) {
            bitmap.copyPixelsFromBuffer(source)
            return
        }
        val row = ByteArray(width * pixelStride)
        val packed = ByteBuffer.allocate(width * pixelStride * height)
        for (y in 0 until height) {
            source.position(y * rowStride)
            source.get(row, 0, minOf(row.size, source.remaining()))
            packed.put(row)
        }
        packed.rewind()
        bitmap.copyPixelsFromBuffer(packed)
    }
}

/**
 * Writes [bitmap] as a PNG to a stream. [completion] is the frame a compiled lambda would complete
 * into, and [kind] the write kind; neither is used here.
 */
class BitmapWriteTask(
    private val bitmap: Bitmap,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (OutputStream) -> Unit {
    override fun invoke(stream: OutputStream) {
        if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)) {
            throw FileSaver.FileSaveException("Could not encode the image", null)
        }
    }
}

/**
 * An AudioTrack whose stream events (offloaded playback asking for data) a [ScreenshotListener]
 * registers for; [onDataRequest] runs when the track has room for more data.
 */
class AudioTrackHost(@JvmField val track: AudioTrack) {
    @JvmField
    var onDataRequest: Runnable? = null
}

/** Runs stream event callbacks on [handler]'s thread. [kind] is the executor kind; only posting exists. */
class HandlerCallback(@Suppress("UNUSED_PARAMETER") kind: Int, private val handler: Any) : Executor {
    override fun execute(command: Runnable) {
        (handler as Handler).post(command)
    }
}

/** Tells [listener]'s track host when its track asks for more data or its stream ends. */
class StreamEventListener(private val listener: ScreenshotListener) : AudioTrack.StreamEventCallback() {
    override fun onDataRequest(track: AudioTrack, sizeInFrames: Int) {
        val host = listener.context as AudioTrackHost
        if (track == host.track) {
            host.onDataRequest?.run()
        }
    }

    override fun onTearDown(track: AudioTrack) {
        val host = listener.context as AudioTrackHost
        if (track == host.track) {
            host.onDataRequest?.run()
        }
    }
}

/**
 * Long press on the screenshot button: cancels a screenshot being saved ([state] holds its job)
 * and removes the button ([viewRef]) from [activity]'s screen.
 */
class ScreenshotLongClickListener(
    private val activity: HomeActivity,
    private val state: StreamHolder,
    private val viewRef: StreamHolder,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        (state.view as Job?)?.cancel()
        state.view = null
        (viewRef.view as View?)?.let { activity.rootGroup.removeView(it) }
        viewRef.view = null
        return true
    }
}

/**
 * Tap on the screenshot button: saves a screenshot of [activity]'s screen through [listener]
 * (CoroutineTask 27 hides the button while it is taken, then tells the result). While one is
 * being saved ([state] holds its job), taps are ignored.
 */
class ScreenshotClickListener(
    private val state: StreamHolder,
    private val activity: HomeActivity,
    private val viewRef: StreamHolder,
    private val listener: ScreenshotListener,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        if ((state.view as Job?)?.isActive == true) return
        val icon = LazyViewRef()
        icon.value = viewRef.view
        val scope: CoroutineScope = activity.lifecycleScope
        state.view = CoroutineLauncher.launch(scope, null, 0, CoroutineTask(icon, listener, activity, null, 27), 3)
    }
}
