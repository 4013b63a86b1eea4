package app.core

/** One app's use over a span of time: its package and the time it was in the foreground. */
class UsageEntry(val packageName: String, val totalMs: Long)
