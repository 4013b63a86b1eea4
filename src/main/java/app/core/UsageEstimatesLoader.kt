/*
 * Builds a yearly usage stats page from four parts, in this order: a card with the current year's
 * total app usage, one item per usage entry queried for that year's range, a notice text carrying
 * a value from the summary, and a trailing spacer. initialize must run before load, because load
 * reads the usageSummary that initialize creates.
 */
package app.core

import dralalio.launcher.R
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the usage statistics of the current year together with the
 * usage estimates of the usage summary.
 */
internal class UsageEstimatesLoader(
    host: StatsHost,
    val repository: SummaryRepository,
    val usageSource: UsageSource,
) : StatsPage(host, StatsPageType.YEARLY_USAGE_STATS) {

    /**
     * Assigned only in initialize, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var usageSummary: UsageSummary

    override val category: PageCategory = PageCategory.NONE

    override fun initialize() {
        super.initialize()
        usageSummary = repository.createSummary()
    }

    override suspend fun load(): Any {
        val ctx = context
        val year = YearHelper.currentYear()
        val yearRange = YearHelper.rangeFor(year)
        val items = ArrayList<Any>()

        // The cast means any other UsageSource implementation makes load throw ClassCastException.
        val totalMs: Long = (usageSource as UsageSourceImpl).loadTotalUsage(yearRange).totalAppUsageMs
        items.add(
            YearUsageItem(
                totalMs,
                ctx.getString(R.string.your_phone_use_in_year_x, year.toString()),
                (config as AppConfig).cardStyle,
            )
        )

        // The entries query runs on Dispatchers.IO over the year's start and end millis, so the
        // blocking read stays off the caller's thread.
        val friendEntries: List<UsageEntry> = withContext(
            Dispatchers.IO,
            UsageEntriesQuery(usageSummary, yearRange.startMillis, yearRange.endMillis),
        )

        for (entry in friendEntries) {
            items.add(UsageEntryItem(entry))
        }

        items.add(
            ViewItem(
                TextBlock(
                    ctx.getString(
                        R.string.estimates_notice,
                        usageSummary.loadNoticeValue(yearRange),
                    ),
                    13,
                )
            )
        )

        items.add(
            ViewItem(
                Spacer(28)
            )
        )

        return PageContent(items, ContentStatus.READY)
    }
}
