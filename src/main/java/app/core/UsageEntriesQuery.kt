package app.core

import kotlinx.coroutines.CoroutineScope

/** Reads the apps [summary] holds between [startMillis] and [endMillis], most used first. */
class UsageEntriesQuery(
    private val summary: UsageSummary,
    private val startMillis: Long,
    private val endMillis: Long,
) : suspend (CoroutineScope) -> List<UsageEntry> {
    override suspend fun invoke(scope: CoroutineScope): List<UsageEntry> = summary.entries(startMillis, endMillis)
}
