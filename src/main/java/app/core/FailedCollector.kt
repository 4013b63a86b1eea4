package app.core

import kotlinx.coroutines.flow.FlowCollector

/**
 * A collector that may no longer take values because its flow failed with [error] (kotlinx's
 * ThrowingCollector, internal to the library): emitting to it, or into it, rethrows the error.
 */
class FailedCollector(@JvmField val error: Throwable) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        throw error
    }
}
