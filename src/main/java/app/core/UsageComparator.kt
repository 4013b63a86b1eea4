package app.core

/** Orders usage entries, chosen by [kind]. Kind 11 orders [AppUsage]s by duration, longest first. */
class UsageComparator(val kind: Int) : Comparator<Any?> {
    override fun compare(first: Any?, second: Any?): Int = when (kind) {
        11 -> (second as AppUsage).duration.raw.compareTo((first as AppUsage).duration.raw)
        else -> throw IllegalArgumentException("No usage order $kind")
    }
}
