package app.core

/** The phone's app use over a span of time: the time apps were in the foreground, summed. */
class UsageTotal(val totalAppUsageMs: Long)
