package app.core

/** The phone's use as the system's usage events record it ([UsageEventsReader]). */
internal class UsageSourceImpl(private val reader: UsageEventsReader) : UsageSource {
    /** The screen-on time over [range], summed; none when the events can't be read. */
    suspend fun loadTotalUsage(range: YearRange): UsageTotal {
        val spans = reader.collectEvents(UsageQuery(range.startMillis, range.endMillis)).getOrDefault(emptyList())
        return UsageTotal(spans.sumOf { it.duration.inWholeMilliseconds })
    }
}
