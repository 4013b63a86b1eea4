package app.core

import android.app.usage.UsageStatsManager
import java.text.DateFormat
import java.util.Date

/**
 * The use of each app as the system's usage stats record it. The system keeps day-by-day stats
 * for a short time only, so totals over longer spans are estimates built from coarser stats.
 */
class UsageSummary(private val usageStatsManager: UsageStatsManager) {
    /** Each app used between [startMillis] and [endMillis], most used first. */
    fun entries(startMillis: Long, endMillis: Long): List<UsageEntry> =
        usageStatsManager.queryAndAggregateUsageStats(startMillis, endMillis).values
            .filter { it.totalTimeInForeground > 0 }
            .map { UsageEntry(it.packageName, it.totalTimeInForeground) }
            .sortedByDescending { it.totalMs }

    /**
     * The day from which the system holds day-by-day stats within [range], as a date; use before
     * it is estimated. The start of the range when no daily stats are held.
     */
    fun loadNoticeValue(range: YearRange): String {
        val daily = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, range.startMillis, range.endMillis)
        val firstDay = daily.minOfOrNull { it.firstTimeStamp }?.coerceAtLeast(range.startMillis) ?: range.startMillis
        return DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(firstDay))
    }
}
