package app.core

import kotlin.coroutines.Continuation

/**
 * What a staged reveal ([RevealContinuation]) shows: stage by stage, each stage in a child
 * coroutine ([ChildCoroutine]), or everything at once when animations are off. Both are suspend
 * functions written out: they return their result, or COROUTINE_SUSPENDED and resume
 * [continuation] later.
 */
interface CoroutineScope3 {
    /** Shows every stage at once. */
    fun invoke(continuation: Continuation<Any?>): Any?

    /** Shows stage [stage] (0 to 3). */
    fun revealStage(stage: Int, continuation: Continuation<Any?>): Any?
}
