package app.core

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import kotlin.coroutines.Continuation

/**
 * What the Singular startup bodies (FirstSessionReportCoroutine) work with: the queue the
 * first-session report work is enqueued on, and the source that tells whether a report is due.
 */
class StartupTasks(val workQueue: WorkEnqueuer, val repository: WorkScheduler2)

/**
 * Enqueues unique one-time work from a compiled coroutine frame: the call takes the frame as its
 * continuation and returns COROUTINE_SUSPENDED when it suspends.
 */
interface WorkEnqueuer {
    fun enqueueUniqueOneTimeWork(
        workName: WorkName,
        workRequest: OneTimeWorkRequest,
        policy: ExistingWorkPolicy,
        continuation: Continuation<*>
    ): Any?
}

/** Tells a compiled coroutine frame (its continuation) whether a Singular session report is due. */
interface WorkScheduler2 {
    fun isReportDue(continuation: Continuation<*>): Any?
}

/** [WorkEnqueuer] over the app's WorkManager wrapper. */
class SchedulerWorkEnqueuer(private val scheduler: PeriodicUploadScheduler) : WorkEnqueuer {
    @Suppress("UNCHECKED_CAST")
    override fun enqueueUniqueOneTimeWork(
        workName: WorkName,
        workRequest: OneTimeWorkRequest,
        policy: ExistingWorkPolicy,
        continuation: Continuation<*>
    ): Any? {
        val call: suspend () -> Result<Unit> = {
            scheduler.enqueueUniqueOneTimeWork(workName, workRequest, policy)
        }
        return (call as Function1<Continuation<*>, Any?>).invoke(continuation)
    }
}
