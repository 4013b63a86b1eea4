/*
 * Runs one of three suspendable call sequences on an AnalyticsDelegate, chosen by kind, as a
 * hand-written coroutine state machine. The label field records where to continue. When a delegate
 * call returns COROUTINE_SUSPENDED, invokeSuspend returns that marker, and the later resume
 * re-enters with the saved label and the call's result. Kind 0 prepares and then executes, logging
 * VeException; kind 1 toggles with true; any other kind executes and drops VeException.
 */
package app.core

import kotlin.coroutines.Continuation

import dralalio.launcher.niagarald.AnalyticsDelegate
import dralalio.launcher.util.exception.VeException

@Suppress("UNCHECKED_CAST")
class ConsentCollectLambda(
    val delegate: AnalyticsDelegate,
    completion: Continuation<Unit>?,
    val kind: Int
) : SuspendLambdaBase(2, completion as Continuation<Any?>?), CoroutineFunction {
    var label = 0

    /**
     * Each invocation builds a fresh instance with p2 as its completion, so label state is never
     * shared between runs; p1 is passed to create but not kept.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p2 as Continuation<*>, p1) as ConsentCollectLambda).invokeSuspend(Result.success(Unit))
    }

    override fun create(p2: Continuation<*>?, value: Any?): Continuation<*> {
        return ConsentCollectLambda(delegate, p2 as Continuation<Unit>?, kind)
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val safeResult = CoroutineState.COROUTINE_SUSPENDED

        return when (kind) {
            0 -> {
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)

                        // Set before the call so that a resume after suspension lands in branch 1
                        // and goes on to execute.
                        label = 1
                        if (delegate.prepare(this) === safeResult) {
                            return safeResult
                        }
                        try {
                            // Label 2 leaves only the check of the execute result; a VeException
                            // delivered on resume is logged in branch 2 rather than propagated.
                            label = 2
                            if (delegate.execute(this) === safeResult) {
                                return safeResult
                            }
                        } catch (ignored: VeException) {
                            ErrorLogger.log(ignored)
                        }
                        return Unit
                    }
                    // Resumed after prepare: a failed prepare throws here before execute runs, and
                    // that throw propagates because it sits outside the try.
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                        try {
                            label = 2
                            if (delegate.execute(this) === safeResult) {
                                return safeResult
                            }
                        } catch (ignored: VeException) {
                            ErrorLogger.log(ignored)
                        }
                        return Unit
                    }
                    2 -> {
                        try {
                            ResultUtils.throwOnFailure(result)
                        } catch (ignored: VeException) {
                            ErrorLogger.log(ignored)
                        }
                        return Unit
                    }
                    else -> Failures2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                }
                null
            }
            // Kind 1 has no catch, so a failure from toggle, whether thrown directly or delivered
            // on resume, propagates to the caller.
            1 -> {
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)

                        label = 1
                        if (delegate.toggle(true, this) === safeResult) {
                            return safeResult
                        }
                    }
                    1 -> ResultUtils.throwOnFailure(result)
                    else -> {
                        Failures2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Unit
            }
            else -> {
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        try {
                            label = 1
                            if (delegate.execute(this) === safeResult) {
                                return safeResult
                            }
                        } catch (ignored: VeException) {
                            // failures are silently ignored here
                        }
                    }
                    1 -> {
                        try {
                            ResultUtils.throwOnFailure(result)
                        } catch (ignored: VeException) {
                            // failures are silently ignored here
                        }
                    }
                    else -> {
                        Failures2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Unit
            }
        }
    }
}
