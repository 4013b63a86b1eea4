/*
 * Checks how UsageEventsReader turns screen events from the UsageStatsManager shadow into
 * screen-on spans for a query window from 0 to 10000 ms. The reader is given a PermissionChecker
 * and a ProfileHost. Its result is unwrapped with getOrThrow, so any failure fails the test.
 */
package app.core

import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlin.time.Duration.Companion.milliseconds

@RunWith(RobolectricTestRunner::class)
class UsageEventsReaderTest {

    /** Screen-on spans run from interactive to non-interactive; one still open ends at the window end. */
    @Test
    fun screenOnSpansFromEvents() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val usm = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        shadowOf(usm).addEvent("android", 1_000, UsageEvents.Event.SCREEN_INTERACTIVE)
        shadowOf(usm).addEvent("android", 4_000, UsageEvents.Event.SCREEN_NON_INTERACTIVE)
        // No non-interactive event follows this one, so its span stays open until the window ends.
        shadowOf(usm).addEvent("android", 6_000, UsageEvents.Event.SCREEN_INTERACTIVE)
        val checker = PermissionChecker(context, PermissionHostImpl(), ValueSourceImpl(),
            context.packageManager, SettingsStore(), PermissionCallbacks())
        val reader = UsageEventsReader(usm, checker, ProfileHost(context))

        val spans = reader.collectEvents(UsageQuery(0, 10_000)).getOrThrow()

        // Interactive at 1000 and off at 4000 gives 3000 ms; the span opened at 6000 is cut at the
        // window end of 10000, giving 4000 ms.
        assertEquals(listOf(UsageSpan(1_000, 3_000.milliseconds), UsageSpan(6_000, 4_000.milliseconds)), spans)
    }
}
