/*
 * Shows incoming key-value events as short-lived text rows in a system overlay window.
 * toggleOverlay flips a persisted flag. When turning on, it first checks the draw-overlay
 * permission, then calls showOverlay, which adds a full-screen pass-through layout and starts a
 * coroutine that collects the event source. When turning off, it cancels that coroutine scope,
 * removes the view and clears the fields. overlayLayout, windowManager and overlayScope are set
 * together in showOverlay and cleared together in toggleOverlay.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.PixelFormat
import android.provider.Settings
import android.view.Gravity
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.graphics.toColorInt
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

class DebugEventOverlay @Inject constructor(
    preferences: SharedPreferences,
    private val checker: PermissionChecker,
    private val eventLogger: EventLogger,
    eventSource: EventSourceFactory
) {

    /**
     * Stored in preferences under this key and false by default; toggleOverlay reads it to decide
     * whether to switch the overlay on or off.
     */
    private var isEnabledPreference by preferences.booleanPreference(
        "dralalio.launcher.key.DEBUG_EVENT_OVERLAY_ENABLED",
        false
    )

    private val eventSource = eventSource.default()
    private var overlayLayout: LinearLayout? = null
    private var windowManager: WindowManager? = null

    /**
     * Owns the collector and every pending row-removal coroutine, so cancelling it stops all of
     * them at once.
     */
    private var overlayScope: CoroutineScope? = null

    suspend fun toggleOverlay(context: Context) {
        if (isEnabledPreference) {
            isEnabledPreference = false
            overlayScope?.cancel()
            overlayScope = null
            // Any exception from removeView is swallowed, so the fields below are still cleared.
            overlayLayout?.let { layout ->
                runCatching { windowManager?.removeView(layout) }
            }
            overlayLayout = null
            windowManager = null

            Toast.makeText(context, "❌ Event overlay off", Toast.LENGTH_SHORT).show()
            return
        }

        // Ask for the overlay permission on the main thread only when it is not granted yet
        if (!Settings.canDrawOverlays(checker.context) &&
            !withContext(Dispatchers.Main) { checker.checkDrawOverlayPermission() }
        ) {
            // If the permission check reports false, the flag stays false and no overlay is added.
            return
        }

        this.isEnabledPreference = true
        this.showOverlay(context)

        eventLogger.log { }
    }

    private fun showOverlay(context: Context) {
        // Guards against adding a second window when the layout already exists.
        if (overlayLayout != null) return

        val appContext = context.applicationContext
        val wm = appContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        val layout = LinearLayout(appContext).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.BOTTOM
            // Pads left, right and bottom by 16 dp and the top by 0; at density 2.75 each padded
            // side is 44 px.
            setPadding(
                appContext.resources.displayMetrics.let { (16f * it.density).toInt() },
                0,
                appContext.resources.displayMetrics.let { (16f * it.density).toInt() },
                appContext.resources.displayMetrics.let { (16f * it.density).toInt() }
            )

            val elevation = OverlayElevation(appContext, 1)
            ViewElevationUtils.attach(this, elevation)
        }

        // Full-screen, non-interactive overlay that lets touches pass through
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    or WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            PixelFormat.TRANSLUCENT
        )

        wm.addView(layout, params)
        windowManager = wm
        overlayLayout = layout

        // Main.immediate keeps the view additions and removals on the main thread.
        val scope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())
        overlayScope = scope
        scope.launch {
            eventSource.events
                // Keep only events that carry one of the known keys
                .filterNot {
                    // An event is kept if it contains any of eventKeys; for example {"screen":
                    // "home"} passes and {"foo": 1} is dropped.
                    for (eventKey in eventKeys) {
                        if (eventKey in it) {
                            return@filterNot false
                        }
                    }
                    return@filterNot true
                }
                .filter { eventFilter.first(it) && eventFilter.second(it) }
                .onEach { event ->
                    val tv = TextView(layout.context).apply {
                        text = event.toString()
                        setPadding(24, 12, 24, 12)
                        textSize = 14f
                        setTextColor(Color.WHITE)
                        setBackgroundColor("#90000000".toColorInt())
                    }

                    layout.addView(tv)
                    // A child coroutine removes the row after OVERLAY_TIMEOUT, so the collector
                    // does not wait for it.
                    launch {
                        delay(OVERLAY_TIMEOUT)
                        layout.removeView(tv)
                    }

                    // Suspending inside onEach holds the collector, so new rows are added at most
                    // once every 250 ms.
                    delay(OVERLAY_DELAY)
                }
                .collect()
        }
    }

    companion object {
        private val OVERLAY_DELAY = 250.milliseconds
        private val OVERLAY_TIMEOUT = 5.seconds

        @JvmField
        val eventKeys = listOf("action", "item", "sub_item", "screen", "screen_group")
        /**
         * Both lambdas must return true, so an empty map or one like {"action": null} is filtered
         * out.
         */
        private val eventFilter = { event: Map<String, Any?> -> event.isNotEmpty() } to
            { event: Map<String, Any?> -> event.values.any { it != null } }
    }
}
