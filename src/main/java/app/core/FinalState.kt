package app.core

/** A data store whose scope has ended with [error]: nothing is read or written any more (DataStore's Final state). */
class FinalState(@JvmField val error: Throwable) : StoreState(Int.MAX_VALUE)
