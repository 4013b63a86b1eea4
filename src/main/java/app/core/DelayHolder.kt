package app.core

import kotlinx.coroutines.CompletableDeferred

/** Shared by [FlowOperators.sleepFor] and its [SleepBlock]: the time slept, given when the sleep ends. */
class DelayHolder {
    val amount = CompletableDeferred<Long>()
}
