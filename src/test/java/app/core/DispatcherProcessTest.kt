package app.core

import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Kotlin calls Dispatcher.process, a suspend function written out in Java on the first commit's
 * frame ResumableCall, inside runBlocking: process yields, a coroutine launched
 * before it queues a second task meanwhile, and the frame re-enters process, which runs both.
 */
class DispatcherProcessTest {
    @Test
    fun processYieldsThenRunsEveryQueuedTask() {
        val dispatcher = Dispatcher()
        val ran = mutableListOf<String>()
        dispatcher.enqueue { ran += "first" }
        val count = runBlocking {
            launch { dispatcher.enqueue { ran += "queued while yielding" } }
            dispatcher.process()
        }
        assertEquals(2, count)
        assertEquals(listOf("first", "queued while yielding"), ran)
    }
}
