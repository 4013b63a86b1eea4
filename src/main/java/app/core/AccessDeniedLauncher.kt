/*
 * A two-argument suspend lambda, built out as an explicit state machine, that either syncs an
 * AccessRepository obtained from Koin (caseIndex 0) or refreshes the activity's accessManager (any
 * other index). invoke casts its two arguments, asks create for a fresh instance and starts it
 * with a successful Unit result. invokeSuspend then uses label to tell the first run apart from a
 * resume.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.Unit
import org.koin.android.ext.android.get
import dralalio.launcher.ui.AccessDeniedActivity

class AccessDeniedLauncher(
    @JvmField val activity: AccessDeniedActivity,
    completion: Continuation<*>?,
    @JvmField val caseIndex: Int
) : SuspendLambdaBase(2, completion), CoroutineFunction {

    @JvmField
    var label = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope
        val continuation = p2 as Continuation<*>
        return (create(continuation, scope) as AccessDeniedLauncher)
            .invokeSuspend(Result.success(Unit))
    }

    /**
     * The value argument is ignored. Only activity and caseIndex are copied, and every index other
     * than 0 is normalised to 1, so caseIndex 5 produces a copy with caseIndex 1.
     */
    override fun create(completion: Continuation<*>, value: Any?): Continuation<*> {
        return when (caseIndex) {
            0 -> AccessDeniedLauncher(activity, completion, 0)
            else -> AccessDeniedLauncher(activity, completion, 1)
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        // label 1 means the call has already been started and is now resuming
        if (label != 0) {
            if (label == 1) {
                ResultUtils.throwOnFailure(result)
                return Unit
            }
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        ResultUtils.throwOnFailure(result)
        val response = when (caseIndex) {
            0 -> {
                val serviceObj = activity
                    .get<AccessRepository>()
                // label is set before the suspending call, so a later resume takes the label 1
                // branch, rethrows any failure and returns Unit.
                label = 1
                (serviceObj as AccessRepositoryImpl).sync(this)
            }
            else -> {
                val manager = activity.accessManager
                label = 1
                manager.refresh(this)
            }
        }
        // Passing the suspension marker up makes the caller wait for the resume, while a direct
        // result finishes the run at once with Unit.
        return if (response == suspended) suspended else Unit
    }
}
