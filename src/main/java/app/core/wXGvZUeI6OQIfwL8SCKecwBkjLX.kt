package app.core

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Kotlin's Duration builders for state machines that build their delays themselves.
 */
object wXGvZUeI6OQIfwL8SCKecwBkjLX {
    /** [value] [unit]s as a Duration (Kotlin's `Long.toDuration`). */
    @JvmStatic
    fun ginreJI0PyjoXHd(value: Long, unit: DurationUnit): Duration = value.toDuration(unit)

    /** [value] [unit]s as a Duration (Kotlin's `Int.toDuration`). */
    @JvmStatic
    fun Fa75rjSbl7qAKuzLruUqp5MTcQyhG(value: Int, unit: DurationUnit): Duration = value.toDuration(unit)
}
