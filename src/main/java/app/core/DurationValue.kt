package app.core

/** A duration kept raw, in milliseconds: [UsageDuration]. */
typealias DurationValue = UsageDuration
