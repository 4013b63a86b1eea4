package app.core

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/** Timings of the staged reveal ([RevealContinuation]). */
object TimingConstants {
    /** The pause between two stages of the reveal, after the first 300 ms one. */
    @JvmStatic
    val stepDelay: Duration = 150.milliseconds
}
