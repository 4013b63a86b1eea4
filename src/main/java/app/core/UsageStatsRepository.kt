package app.core

import android.app.AppOpsManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.os.Process
import android.os.UserManager
import dralalio.launcher.usage.stats.UnknownAppUseException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads how long apps were in the foreground from Android's UsageStatsManager, for the usage
 * stats screens (CoroutineBody 6): [appCatalog] finds the apps the usage belongs to, and
 * [errorHandler] reports the reads that failed.
 */
class UsageStatsRepository(
    private val context: Context,
    val appCatalog: AppRepository,
    val errorHandler: ErrorReporter,
) {
    /**
     * The foreground spans of apps within [range] (start and end in epoch milliseconds), one
     * [UsageEvent] per span. Fails with [UnknownAppUseException] when no usage can be read because
     * the user is locked or the launcher has no usage access. A suspend function returning a
     * Result, for frames: it reads on the IO dispatcher, so it returns COROUTINE_SUSPENDED and
     * resumes [completion] with the boxed Result; had it not suspended, it would return the
     * Result's raw value.
     */
    @Suppress("UNCHECKED_CAST")
    fun queryUsage(range: TimeRange, mode: UsageQueryMode, completion: Continuation<*>): Any? {
        val outcome = (suspend { withContext(Dispatchers.IO) { read(range, mode) } })
            .startCoroutineUninterceptedOrReturn(completion as Continuation<Result<List<UsageEvent>>>)
        return if (outcome === COROUTINE_SUSPENDED) outcome else ResultBox.unbox(outcome)
    }

    /** The foreground spans within [range], as [queryUsage] gives them, read on the calling thread. */
    fun read(range: TimeRange, mode: UsageQueryMode): Result<List<UsageEvent>> {
        val events = (context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager).queryEvents(range.start, range.end)
        val spans = ArrayList<UsageEvent>()
        when (mode) {
            UsageQueryMode.DEFAULT -> {
                // When each package's activity came to the foreground, while it is there.
                val resumedAt = HashMap<String, Long>()
                val event = UsageEvents.Event()
                while (events != null && events.getNextEvent(event)) {
                    when (event.eventType) {
                        UsageEvents.Event.ACTIVITY_RESUMED -> resumedAt[event.packageName] = event.timeStamp
                        UsageEvents.Event.ACTIVITY_PAUSED -> {
                            val start = resumedAt.remove(event.packageName)
                            if (start != null && event.timeStamp > start) {
                                spans.add(UsageEvent(event.packageName, event.timeStamp - start))
                            }
                        }
                    }
                }
                // Apps still in the foreground at the end of the range count up to its end.
                for ((packageName, start) in resumedAt) {
                    if (range.end > start) {
                        spans.add(UsageEvent(packageName, range.end - start))
                    }
                }
            }
        }
        if (spans.isEmpty()) {
            // No usage can mean a locked user or missing access rather than no use.
            if (!(context.getSystemService(Context.USER_SERVICE) as UserManager).isUserUnlocked) {
                return Result.failure(UnknownAppUseException("User is not unlocked"))
            }
            @Suppress("DEPRECATION")
            val access = (context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager)
                .checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName)
            if (access != AppOpsManager.MODE_ALLOWED) {
                return Result.failure(UnknownAppUseException("Usage stats permission not granted"))
            }
        }
        return Result.success(spans)
    }
}
