package app.core

import android.content.Context
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl

@RunWith(RobolectricTestRunner::class)
class DebugEventOverlayTest {

    /** With the overlay permission held, a toggle shows logged events with known keys; a second toggle turns it off. */
    @Test
    fun toggleShowsKnownEventsThenTurnsOff() {
        val context = RuntimeEnvironment.getApplication()
        ShadowSettings.setCanDrawOverlays(true)
        val prefs = context.getSharedPreferences("overlay-test", Context.MODE_PRIVATE)
        val checker = PermissionChecker(context, PermissionHostImpl(), ValueSourceImpl(), context.packageManager,
            SettingsStore(), PermissionCallbacks())
        val events = EventSourceFactory()
        val logger = EventLogger(events)
        val overlay = DebugEventOverlay(prefs, checker, logger, events)
        val key = "dralalio.launcher.key.DEBUG_EVENT_OVERLAY_ENABLED"

        runBlocking { overlay.toggleOverlay(context) }
        assertTrue(prefs.getBoolean(key, false))
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val layout = Shadow.extract<ShadowWindowManagerImpl>(wm).views.single() as LinearLayout

        ShadowLooper.idleMainLooper()
        logger.log { put("screen", "home") }
        logger.log { put("other", "ignored") }
        ShadowLooper.idleMainLooper()
        assertEquals(1, layout.childCount)
        assertEquals("{screen=home}", (layout.getChildAt(0) as TextView).text.toString())

        runBlocking { overlay.toggleOverlay(context) }
        assertFalse(prefs.getBoolean(key, true))
    }
}
