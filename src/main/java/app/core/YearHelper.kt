package app.core

import java.util.Calendar

/** Calendar years in the device's time zone. */
object YearHelper {
    fun currentYear(): Int = Calendar.getInstance().get(Calendar.YEAR)

    /** From 1 January of [year] to 1 January of the year after, at midnight. */
    fun rangeFor(year: Int): YearRange {
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(year, Calendar.JANUARY, 1)
        val start = calendar.timeInMillis
        calendar.set(year + 1, Calendar.JANUARY, 1)
        return YearRange(start, calendar.timeInMillis)
    }
}
