package app.core

/** A span of time from [startMillis] (inclusive) to [endMillis] (exclusive), in epoch milliseconds. */
data class YearRange(val startMillis: Long, val endMillis: Long)
