package app.core

/** The card of a year's phone use: the total time apps were used, its title and card style. */
class YearUsageItem(val totalMs: Long, val title: String, val cardStyle: Int)
