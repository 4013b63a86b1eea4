/*
 * Reads screen interactive and non-interactive events from UsageStatsManager on the IO dispatcher
 * and turns them into usage spans, each with a start time and a positive duration. If the query
 * returns no events, the reader tells apart a locked user or missing usage access, which are
 * failures, from a window that is simply empty, which succeeds with an empty list. All parsing
 * lives in the companion, and collectEvents is the only entry point.
 */
package app.core

import android.app.usage.UsageEvents
import android.app.usage.UsageEventsQuery
import android.app.usage.UsageStatsManager
import dralalio.launcher.usage.stats.UnknownAppUseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class UsageEventsReader(
    private val usageStatsManager: UsageStatsManager,
    private val permissionSource: PermissionChecker,
    private val userSource: ProfileSource
) {
    suspend fun collectEvents(query: UsageQuery): Result<List<UsageSpan>> = withContext(Dispatchers.IO) {
        queryUsage(this@UsageEventsReader, query)
    }

    companion object {
        private fun queryUsage(reader: UsageEventsReader, query: UsageQuery): Result<List<UsageSpan>> {
            val pulseSum = reader.usageStatsManager
            val windowStart = query.start
            val windowEnd = query.end
            // With the flag set, the query asks only for the two screen events. Otherwise every
            // event type arrives, and the else branch below only moves ms forward.
            val events = if (FeatureFlags.useEventTypeFilter) {
                val builder = UsageEventsQuery.Builder(windowStart, windowEnd)
                    .setEventTypes(
                        UsageEvents.Event.SCREEN_INTERACTIVE,
                        UsageEvents.Event.SCREEN_NON_INTERACTIVE
                    )
                pulseSum.queryEvents(builder.build())
            } else {
                pulseSum.queryEvents(windowStart, windowEnd)
            }

            if (events != null && events.hasNextEvent()) {
                val spans = ArrayList<UsageSpan>()
                val event = UsageEvents.Event()
                // ms holds the latest accepted timestamp, and any event earlier than it is
                // dropped.
                var ms = 0L
                // showUp starts true, so the screen counts as interactive from windowStart until
                // the first non-interactive event. For example, a window of 1000..5000 with
                // NON_INTERACTIVE at 3000 gives a span starting at 1000 lasting 2000 ms.
                var showUp = true
                var spanStart = windowStart
                // Each span runs from the screen turning interactive until it turns non-interactive;
                // out-of-order events are skipped.
                while (events.getNextEvent(event)) {
                    val timestamp = event.timeStamp
                    if (timestamp < ms) continue
                    when (event.eventType) {
                        UsageEvents.Event.SCREEN_NON_INTERACTIVE -> {
                            // A second non-interactive event with no interactive one in between
                            // adds no span.
                            if (showUp) {
                                addUsageSpan(spans, timestamp, spanStart)
                                showUp = false
                            }
                            ms = timestamp
                        }
                        UsageEvents.Event.SCREEN_INTERACTIVE -> {
                            spanStart = timestamp
                            ms = spanStart
                            showUp = true
                        }
                        else -> ms = timestamp
                    }
                }
                // A span still open when the events run out is closed at windowEnd.
                if (showUp) {
                    addUsageSpan(spans, windowEnd, spanStart)
                }
                return Result.success(spans)
            }

            // This point is reached only when no events came back, and the cast requires
            // userSource to be a ProfileHost.
            val profileHost = reader.userSource as ProfileHost
            val userHandle = profileHost.userHandle
            val unlockedNow = profileHost.userManager.isUserUnlocked(userHandle)
            // The unlock check runs before the permission check, so a locked user who also lacks
            // access is reported as locked.
            if (!unlockedNow && FeatureFlags.checkUserUnlock) {
                return Result.failure(
                    UnknownAppUseException("User is not unlocked")
                )
            }
            if (!reader.permissionSource.hasUsageStatsAccess()) {
                return Result.failure(
                    UnknownAppUseException("Usage stats permission not granted")
                )
            }
            return Result.success(emptyList())
        }

        private fun addUsageSpan(xs: ArrayList<UsageSpan>, end: Long, start: Long) {
            val duration = (end - start).toDuration(DurationUnit.MILLISECONDS)
            // A zero or negative duration adds nothing, for example an interactive and a
            // non-interactive event at the same timestamp.
            if (duration > Duration.ZERO) {
                xs.add(UsageSpan(start, duration))
            }
        }
    }
}
