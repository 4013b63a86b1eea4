package app.core

import android.app.usage.UsageStatsManager
import java.text.DateFormat
import java.util.Date

/**
 * The use of each app as the system's usage events record it ([usageStats]'s foreground spans).
 * The system keeps day-by-day stats for a short time only, so use before them is estimated.
 */
class UsageSummary(private val usageStatsManager: UsageStatsManager, private val usageStats: UsageStatsRepository) {
    /** Each app used between [startMillis] and [endMillis], its spans summed, most used first. */
    fun entries(startMillis: Long, endMillis: Long): List<UsageEntry> =
        usageStats.read(TimeRange(startMillis, endMillis), UsageQueryMode.DEFAULT).getOrDefault(emptyList())
            .groupBy { it.packageName }
            .map { (packageName, spans) -> UsageEntry(packageName, spans.sumOf { it.duration }) }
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
