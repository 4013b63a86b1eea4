package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job

/**
 * Work started for one request in [scope] ([FlowOperators.sleepFor]): blocks are launched into the
 * scope and their outcome awaited.
 */
class UploadRequest(val scope: CoroutineScope) {
    private val launched = mutableListOf<Job>()

    /**
     * Launches [block] (a suspend lambda of the scope) in [scope]; [start] is the CoroutineStart
     * ordinal, 1 launching it lazily so that it starts when [awaitInit] waits.
     */
    fun launchBlock(start: Int, block: CoroutineFunction): Job =
        CoroutineLauncher.launch(scope, null, start, block, 1).also { launched += it }

    /** Starts the blocks launched lazily and waits until [value] is given. */
    suspend fun awaitInit(value: Deferred<Long>): Long {
        launched.forEach { it.start() }
        return value.await()
    }
}
