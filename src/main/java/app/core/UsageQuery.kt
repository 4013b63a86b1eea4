package app.core

/** A window of time to read usage events for, in epoch milliseconds (start inclusive). */
data class UsageQuery(val start: Long, val end: Long)
