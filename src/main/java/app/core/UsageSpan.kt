package app.core

import kotlin.time.Duration

/** A stretch of screen-on time: when it started (epoch millis) and how long it lasted. */
data class UsageSpan(val start: Long, val duration: Duration)
