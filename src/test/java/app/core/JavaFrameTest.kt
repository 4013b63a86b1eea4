package app.core

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Kotlin calls a suspend function written out in Java (on the frame ResultContinuation2) as a
 * suspend function inside runBlocking; the frame suspends on kotlinx's delay and resumes.
 */
class JavaFrameTest {
    @Test
    fun javaFrameRunsOnKotlinxAndReturnsItsResult() {
        val result = runBlocking { DelayedDispatcher().dispatch(null) }
        assertEquals(42, result)
    }
}
