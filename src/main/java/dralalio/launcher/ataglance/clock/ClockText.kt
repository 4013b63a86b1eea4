package dralalio.launcher.ataglance.clock

import java.time.LocalDateTime

/** The hour a clock shows: 0–23 in 24-hour format, else 1–12. */
internal fun displayHour(time: LocalDateTime, is24HourFormat: Boolean): Int =
    if (is24HourFormat) time.hour else (time.hour % 12).let { if (it == 0) 12 else it }

/** Two digits, or one for a value under ten when [leadingZero] is false. */
internal fun twoDigits(value: Int, leadingZero: Boolean = true): String =
    if (leadingZero || value >= 10) String.format("%02d", value) else value.toString()
