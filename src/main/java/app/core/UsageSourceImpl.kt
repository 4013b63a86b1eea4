package app.core

import android.app.usage.UsageStatsManager

/** App use as the system's usage stats record it. */
class UsageSourceImpl(private val usageStatsManager: UsageStatsManager) : UsageSource {
    /** The foreground time of every app over [range], summed. */
    fun loadTotalUsage(range: YearRange): UsageTotal {
        val stats = usageStatsManager.queryAndAggregateUsageStats(range.startMillis, range.endMillis)
        return UsageTotal(stats.values.sumOf { it.totalTimeInForeground })
    }
}
