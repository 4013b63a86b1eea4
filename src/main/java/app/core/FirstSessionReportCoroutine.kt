/*
 * Runs one of two suspendable bodies, chosen by classId, that both work from the StartupTasks
 * passed in. Body 0 schedules a one-off WorkManager job running SingularFirstSessionReportWorker
 * and then ends with Unit. Body 1 asks the repository whether a report is due and returns that
 * answer as its result. invoke makes a fresh copy through create and starts it at label 0, and a
 * suspending call resumes the copy with label 1.
 */
package app.core

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import dralalio.launcher.analytics.singular.SingularFirstSessionReportWorker
import app.core.WorkScheduler2
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation

class FirstSessionReportCoroutine : SuspendLambdaBase, Function2<Any?, Any?, Any?> {

    /**
     * Resume point: 0 means not started, and 1 means waiting on the enqueue or isReportDue call.
     */
    var label: Int = 0

    // Selects which of the two coroutine bodies this instance runs.
    val classId: Int
    val startupTasks: StartupTasks

    constructor(startupTasks: StartupTasks, continuation: Continuation<*>?, classId: Int) : super(2, continuation) {
        this.classId = classId
        this.startupTasks = startupTasks
    }

    /**
     * Both branches are identical, since create keeps classId. The argument casts throw if the
     * types differ.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        if (this.classId != 0) {
        return (create(p2 as Continuation<*>, p1 as CoroutineScope) as FirstSessionReportCoroutine)
            .invokeSuspend(Result.success(Unit))
        }
        return (create(p2 as Continuation<*>, p1 as CoroutineScope) as FirstSessionReportCoroutine)
            .invokeSuspend(Result.success(Unit))
    }

    /**
     * The new instance starts at label 0, and the scope argument is ignored.
     */
    override fun create(continuation: Continuation<*>?, obj: Any?): Continuation<*> {
        if(this.classId != 0){
            val c = FirstSessionReportCoroutine(startupTasks, continuation, 1)
            return c
        } else {
            return FirstSessionReportCoroutine(startupTasks, continuation, 0)
        }
    }

    override fun invokeSuspend(obj: Result<Any?>): Any? {
        if (this.classId == 0) {
            val coroutineSingletons: Any = CoroutineState.COROUTINE_SUSPENDED
            val tasks = startupTasks
            when (label) {
                0 -> {
                    ResultUtils.throwOnFailure(obj)
                    // The worker may only run while a connected network is available.
                    val workSpec = Constraints(requiredNetworkType = NetworkType.CONNECTED)

                    // The job becomes eligible 15 minutes after it is enqueued and still waits for
                    // the network constraint after that.
                    val build2: OneTimeWorkRequest =
                        ((OneTimeWorkRequest.Builder(SingularFirstSessionReportWorker::class.java).setConstraints(
                            workSpec) as OneTimeWorkRequest.Builder)
                            .setInitialDelay(15, TimeUnit.MINUTES) as OneTimeWorkRequest.Builder)
                            .build() as OneTimeWorkRequest

                    val workQueue = tasks.workQueue
                    label = 1
                    // With KEEP, an existing unfinished job under the same unique name is left as
                    // it is and this request is dropped. Repeated runs of this body therefore
                    // leave at most one such job pending.
                    if ((workQueue as WorkEnqueuer).enqueueUniqueOneTimeWork(
                            WorkName.SNG_FIRST_SESSION_REPORT,
                            build2, ExistingWorkPolicy.KEEP,
                             this
                        ) === coroutineSingletons
                    ) {
                        return coroutineSingletons
                    }
                }
                // After the enqueue resumes, only a failure matters. Its value is discarded and
                // the body ends with Unit.
                1 -> ResultUtils.throwOnFailure(obj)
                else -> {
                    Failures2.throwIllegalState(
                        "call to 'resume' before 'invoke' with coroutine"
                    )
                    return null
                }
            }
            return Unit

        } else {
            val coroutineSingletons = CoroutineState.COROUTINE_SUSPENDED
            val tasks = startupTasks
            when (label) {
                0 -> {
                    ResultUtils.throwOnFailure(obj)
                    // The repository must be a WorkScheduler2, or this cast throws
                    // ClassCastException.
                    val reportSource = (tasks.repository as WorkScheduler2)
                    label = 1
                    val isReportDue = reportSource.isReportDue(this)
                    if (isReportDue === coroutineSingletons) {
                        return coroutineSingletons
                    }
                    // Returned directly when isReportDue finishes without suspending.
                    return isReportDue
                }
                1 -> {
                    ResultUtils.throwOnFailure(obj)
                    // throwOnFailure has already rethrown any failure, so this returns the value
                    // isReportDue delivered on resume.
                    return obj.getOrNull()
                }
                else -> {
                    Failures2.throwIllegalState(
                        "call to 'resume' before 'invoke' with coroutine"
                    )
                    return null
                }
            }
        }
    }
}
