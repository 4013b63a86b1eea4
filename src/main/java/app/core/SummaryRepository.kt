package app.core

import android.app.usage.UsageStatsManager
import android.content.Context

/** Makes the usage summaries the usage-stats pages read, from the system's usage stats. */
class SummaryRepository(private val context: Context) {
    fun createSummary(): UsageSummary =
        UsageSummary(context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager)
}
