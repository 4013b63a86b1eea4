/*
 * Wraps one of two suspending WorkScheduler operations in a restartable body chosen by classId.
 * Body 0 calls WorkScheduler.flush and body 1 calls WorkScheduler.sync, each with the scheduler
 * passed in. Either body drops the call's value and ends with Unit, or rethrows the failure the
 * call resumes with. invoke makes a fresh copy through create with label 0 and runs it.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class SyncCoroutine : SuspendLambdaBase, Function2<Any?, Any?, Any?>  {

    /**
     * Resume point: 0 means not started, and 1 means waiting on flush or sync.
     */
    var label: Int = 0

    // Selects which of the two coroutine bodies this instance runs.
    val classId: Int
    val workScheduler: WorkScheduler

    constructor(workScheduler: WorkScheduler, continuation: Continuation<*>?, classId: Int) : super(2, continuation) {
        this.classId = classId
        this.workScheduler = workScheduler
    }

    /**
     * Both branches behave the same, because the copy keeps this classId.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        if (this.classId != 0) {
        return (create(p2 as Continuation<*>, p1 as CoroutineScope) as SyncCoroutine).invokeSuspend(Result.success(Unit))
        }
        return (create(p2 as Continuation<*>, p1 as CoroutineScope) as SyncCoroutine).invokeSuspend(Result.success(Unit))
    }

    /**
     * Each copy starts at label 0. The scope argument is not stored.
     */
    override fun create(continuation: Continuation<*>?, obj: Any?): Continuation<*> {
        if(this.classId != 0){
            return SyncCoroutine(workScheduler, continuation, 1)
        }
        return SyncCoroutine(workScheduler, continuation, 0)
    }
    override fun invokeSuspend(result: Result<Any?>): Any? {
        if (this.classId == 0){
            val coroutineSingletons: Any = CoroutineState.COROUTINE_SUSPENDED
            val scheduler = this.workScheduler
            when (label) {
                0 -> {
                    ResultUtils.throwOnFailure(result)
                    // Set before the call so that a later resume reaches branch 1 instead of
                    // calling flush again.
                    label = 1
                    if (WorkScheduler.flush(scheduler, this) === coroutineSingletons) {
                        return coroutineSingletons
                    }
                }
                // Only a failure from flush matters here, and its value is dropped.
                1 -> ResultUtils.throwOnFailure(result)
                else -> {
                    Failures2.throwIllegalState(
                        "call to 'resume' before 'invoke' with coroutine"
                    )
                    return null
                }
            }
            return Unit

        } else{
        val coroutineSingletons: Any = CoroutineState.COROUTINE_SUSPENDED
            val scheduler = this.workScheduler
            when (label) {
                0 -> {
                    ResultUtils.throwOnFailure(result)
                    label = 1
                    // Same steps as body 0, with sync in place of flush.
                    if (WorkScheduler.sync(
                            scheduler,
                             this
                        ) === coroutineSingletons
                    ) {
                        return coroutineSingletons
                    }
                }
                1 -> ResultUtils.throwOnFailure(result)
                else -> {
                    // Any label other than 0 or 1 goes to Failures2.throwIllegalState. The null
                    // return is reached only if that call returns.
                    Failures2.throwIllegalState(
                        "call to 'resume' before 'invoke' with coroutine"
                    )
                    return null
                }
            }
            return Unit
        }
    }
}
