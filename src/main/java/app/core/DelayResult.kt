package app.core

/** What [FlowOperators.sleepFor] gives back: how long it slept, in milliseconds. */
class DelayResult(val sleptMillis: Long)
