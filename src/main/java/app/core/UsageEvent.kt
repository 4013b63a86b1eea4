package app.core

/** A span of time an app ([packageName]) was in the foreground: [duration] in milliseconds. */
class UsageEvent(val packageName: String, val duration: Long)
