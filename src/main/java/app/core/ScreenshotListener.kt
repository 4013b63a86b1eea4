/*
 * Captures a view hierarchy as a PNG, or listens for audio stream events, depending on which
 * constructor built the instance. The three Any fields hold different types in each case, so every
 * cast below depends on that choice. The capture path records the ViewGroup into a RenderNode and
 * draws it with a HardwareRenderer into a one-image ImageReader. It then suspends until the frame
 * arrives, copies the pixels into a Bitmap on LoadOptions.dispatcher, and writes the bitmap under
 * PICTURES. release casts context to AudioTrackHost and handler to Handler, so it fits only the
 * audio-built instance.
 */
package app.core

import android.graphics.Bitmap
import android.graphics.HardwareRenderer
import android.graphics.PixelFormat
import android.graphics.RenderNode
import android.media.AudioTrack
import android.media.Image
import android.media.ImageReader
import android.os.Handler
import android.text.format.DateFormat
import android.view.View
import android.view.ViewGroup
import dralalio.launcher.R
import dralalio.launcher.ui.HomeActivity
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.util.Calendar
import app.core.PixelCopyTask as LauncherSuspendTask
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class ScreenshotListener {

    val context: Any
    val callback: Any
    val handler: Any

    /** Where failures of saving a screenshot are reported: the [callback] reporter. */
    val errorSink: Any
        get() = callback

    /**
     * Acts as a toggle: if the overlay is already in rootGroup, it is removed and no listeners are
     * attached. The fields are still set first, so the instance is fully built either way.
     */
    constructor(activity: HomeActivity, handler: PermissionChecker, callback: ErrorReporter) {
        this.context = activity
        this.handler = handler
        this.callback = callback
        val viewRef = StreamHolder()
        viewRef.view = activity.rootGroup.findViewById(R.id.screenshot_listener)
        // A second call removes the overlay that an earlier call added
        (viewRef.view as View?).let { view ->
            if (view != null) {
                activity.rootGroup.removeView(view)
                return
            }
        }
        // The view is inflated with attachToRoot false, which is why it is added to rootGroup
        // explicitly on the next line.
        viewRef.view = activity.layoutInflater.inflate(R.layout.home_view_screenshot_listener, activity.rootGroup, false)
        activity.rootGroup.addView(viewRef.view as View)
        val stateRef = StreamHolder()
        (viewRef.view as View).setOnLongClickListener(ScreenshotLongClickListener(activity, stateRef, viewRef, 0))
        (viewRef.view as View).setOnClickListener(ScreenshotClickListener(stateRef, activity, viewRef, this, 1))
    }

    /**
     * The stream-event callback is registered through a HandlerCallback that wraps this instance's
     * handler.
     */
    constructor(host: AudioTrackHost) {
        this.context = host
        this.handler = FlagRegistry.create(null)
        this.callback = StreamEventListener(this)
        host.track.registerStreamEventCallback(
            HandlerCallback(0, handler),
            callback as AudioTrack.StreamEventCallback
        )
    }

    companion object {
        /**
         * [captureScreenshot] for state machines that pass their own frame as [continuation]:
         * COROUTINE_SUSPENDED, or Unit when it finished without suspending.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun saveScreenshot(listener: ScreenshotListener, group: ViewGroup, continuation: Continuation<*>): Any? =
            (suspend { captureScreenshot(listener, group) })
                .startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

        suspend fun captureScreenshot(listener: ScreenshotListener, group: ViewGroup) {
            // When FeatureFlags.storageAccessGranted is true the runtime check is skipped. A
            // missing permission makes the method return silently without capturing anything.
            if (!FeatureFlags.storageAccessGranted && !(listener.handler as PermissionChecker).checkPermission(
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                )
            ) {
                return
            }

            val width = group.width
            val height = group.height

            // ImageReader.newInstance throws if the width or height is zero, so the group must
            // already be laid out before capture.
            val renderNode = RenderNode("screenshot").apply {
                setPosition(0, 0, width, height)
                val recordingCanvas = beginRecording(width, height)
                try {
                    group.draw(recordingCanvas)
                } finally {
                    // endRecording runs in finally so the node is not left mid-recording if draw
                    // throws.
                    endRecording()
                }
            }

            // Render the view offscreen and read the frame back through the ImageReader
            val imageReader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 1)
            val hardwareRenderer = HardwareRenderer().apply {
                setSurface(imageReader.surface)
                setContentRoot(renderNode)
            }

            val renderRequest = hardwareRenderer.createRenderRequest()
            // The frame is submitted before the listener is attached. The reader keeps up to one
            // image until it is acquired.
            renderRequest.syncAndDraw()

            val captured = suspendCancellableCoroutine<Image?> { continuation ->
                imageReader.setOnImageAvailableListener(ImageAvailableListener(hardwareRenderer, continuation), null)
                continuation.invokeOnCancellation(RenderCancellationHandler(hardwareRenderer, imageReader))
            }
            // A missing image, or one with no planes, ends the capture without saving.
            if (captured == null || captured.planes.isEmpty()) {
                LoggerHolder.logger.warn("Failed to acquire image from ImageReader")
                captured?.close()
                imageReader.close()
                return
            }

            // Only the first plane is read, which matches the single interleaved plane of
            // RGBA_8888.
            val plane = captured.planes[0]
            val buffer = plane.buffer
            val bitmap = Bitmap.createBitmap(captured.width, captured.height, Bitmap.Config.ARGB_8888)

            withContext(LoadOptions.dispatcher) {
                LauncherSuspendTask(plane, captured, buffer, bitmap, null, 2).invoke()
            }

            // The image and reader are closed only after the copy, because the buffer belongs to
            // the image.
            captured.close()
            imageReader.close()

            // The pattern gives six date digits, a dash, then six time digits. Two captures in the
            // same second therefore get the same file name.
            val timestamp = DateFormat.format("yyMMdd-HHmmss", Calendar.getInstance())
            val fileName = "Screenshot_${timestamp}.png"

            val writer = BitmapWriteTask(bitmap, null, 29)
            withContext(LoadOptions.dispatcher) {
                UpdateRequest(listener.context as HomeActivity, fileName, StorageDirectory.PICTURES, null, "image/png", writer, null, 4).invoke()
            }

            // withContext waits for the write to finish, so recycling here cannot race it.
            bitmap.recycle()
        }

        fun release(screenshotListener: ScreenshotListener) {
            (screenshotListener.context as AudioTrackHost).track.unregisterStreamEventCallback(screenshotListener.callback as StreamEventListener)
            (screenshotListener.handler as Handler).removeCallbacksAndMessages(null)
        }
    }
}
