package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/**
 * [upstream]'s values turned by [kind]. Kind 0 turns a data store's states into their values and
 * rethrows a read failure (CoroutineBody 14).
 */
class FlowWrapper(private val kind: Int, private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> upstream.map { state ->
                when (state) {
                    is ReadErrorState -> throw state.error
                    is DataState -> state.value
                    else -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
            }.collect(collector)
            else -> throw IllegalStateException("FlowWrapper: unknown kind $kind")
        }
    }
}
