package app.core

/** Where a sheet's events are logged from: the sheet kind's name and id. */
class LogSource(val name: String, val id: Int)
