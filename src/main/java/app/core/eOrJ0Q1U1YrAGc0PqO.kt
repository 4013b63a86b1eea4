package app.core

import kotlin.time.DurationUnit

/** Kotlin's [DurationUnit], under the name the state machines read their units from. */
typealias eOrJ0Q1U1YrAGc0PqO = DurationUnit
