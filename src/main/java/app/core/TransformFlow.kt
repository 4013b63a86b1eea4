package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.onStart

/**
 * [upstream] with a suspend (argument) [block] applied; [kind] selects how. Kind 0 runs the block
 * on the collector before collecting (kotlinx onStart); kind 1 drops values while the block answers
 * true for them (kotlinx dropWhile).
 */
class TransformFlow(
    private val upstream: Flow<Any?>,
    private val block: CoroutineFunction,
    private val kind: Int = 0,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val flow = when (kind) {
            0 -> upstream.onStart { block.call(this) }
            1 -> upstream.dropWhile { block.call(it) as Boolean }
            else -> throw IllegalStateException("TransformFlow: unknown kind $kind")
        }
        flow.collect(collector)
    }
}
