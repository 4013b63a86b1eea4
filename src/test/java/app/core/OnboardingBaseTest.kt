/*
 * Wraps a hand-written CoroutineFunction in OnboardingBase and collects it twice. Each collection
 * must yield the same two emissions, so the job has to run anew for every collection.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * OnboardingBase hands its job to CoroutineBase: collecting it runs the job with the collector,
 * once per collection.
 */
class OnboardingBaseTest {
    @Test
    fun collectingRunsTheJobWithTheCollector() {
        val job = object : CoroutineFunction {
            @Suppress("UNCHECKED_CAST")
            override fun invoke(collector: Any?, continuation: Any?): Any? {
                // The job gets the collector and continuation untyped, so it casts them and starts
                // a suspend lambda on that continuation. startCoroutineUninterceptedOrReturn
                // returns either the lambda's result or the suspension marker, which is what
                // invoke's caller expects back.
                val target = collector as FlowCollector<Any?>
                return (suspend {
                    target.emit("intro")
                    target.emit("terms")
                }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
            }
        }
        val flow = OnboardingBase(job)
        assertEquals(listOf("intro", "terms"), runBlocking { flow.toList() })
        assertEquals(listOf("intro", "terms"), runBlocking { flow.toList() })
    }
}
