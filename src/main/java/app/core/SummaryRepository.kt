package app.core

import android.app.usage.UsageStatsManager
import android.content.Context
import org.koin.core.context.GlobalContext

/** Makes the usage summaries the usage-stats pages read, from the system's usage stats and events. */
class SummaryRepository(private val context: Context) {
    fun createSummary(): UsageSummary {
        val koin = GlobalContext.get()
        return UsageSummary(context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager,
            UsageStatsRepository(context, koin.get(AppRepository::class), koin.get(ErrorReporter::class)))
    }
}
