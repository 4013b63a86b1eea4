package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Operations on [Duration] values for Java code, where a Duration travels as its raw long.
 * Each is Kotlin's own Duration operation under a Java-callable name. An instance is a boxed
 * Duration ([value], its raw long).
 */
class Delays(
    /** The raw value of a boxed Duration, as Java code passes Durations around in lists and callbacks. */
    @JvmField val value: Long,
) {
  companion object {
    /** Read where Kotlin code reads `Duration.Companion`; carries no value of its own. */
    @JvmField
    val DEFAULT_DELAY: Int = 0

    /** [duration] boxed as a kotlin.time.Duration object (Java: `new Duration(raw)`). Added by onb2. */
    @JvmStatic
    @JvmName("box")
    fun box(duration: Duration): Any = duration

    /** The Duration inside a boxed kotlin.time.Duration object (Java: `((Duration) boxed).rawValue`). Added by ext. */
    @JvmStatic
    @JvmName("raw")
    fun raw(boxed: Any): Duration = boxed as Duration

    @JvmStatic
    @JvmName("compare")
    fun compare(first: Duration, second: Duration): Int = first.compareTo(second)

    @JvmStatic
    @JvmName("minus")
    fun minus(first: Duration, second: Duration): Duration = first - second

    @JvmStatic
    @JvmName("multiply")
    fun multiply(times: Int, duration: Duration): Duration = duration * times

    @JvmStatic
    @JvmName("isPositive")
    fun isPositive(duration: Duration): Boolean = duration.isPositive()

    @JvmStatic
    @JvmName("toMillis")
    fun toMillis(duration: Duration): Long = duration.inWholeMilliseconds

    /** The duration as a number of [unit]s. */
    @JvmStatic
    @JvmName("convert")
    fun convert(duration: Duration, unit: DurationUnit): Double = duration.toDouble(unit)

    /** The unit the duration is stored in: nanoseconds for short ones, milliseconds for long. */
    @JvmStatic
    @JvmName("toDurationUnit")
    fun toDurationUnit(duration: Duration): DurationUnit =
        if (duration.isInfinite() || duration.absoluteValue > MAX_NANOS) DurationUnit.MILLISECONDS else DurationUnit.NANOSECONDS

    /** The longest duration Kotlin keeps in nanoseconds. */
    private val MAX_NANOS: Duration = 4_611_686_018_426_999_999L.toDuration(DurationUnit.NANOSECONDS)

    @JvmStatic
    @JvmName("format")
    fun format(duration: Duration): String = duration.toString()

    /** Suspends for [duration] through kotlinx.coroutines' delay, on the frame [continuation]. */
    @JvmStatic
    @JvmName("delay")
    fun delay(duration: Duration, continuation: Continuation<Unit>): Any? =
        (suspend { kotlinx.coroutines.delay(duration) }).startCoroutineUninterceptedOrReturn(continuation)
  }
}
