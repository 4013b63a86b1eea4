package dralalio.launcher.core

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.core.LoadGateway
import app.core.SuspendingTask
import kotlinx.coroutines.Dispatchers

/**
 * Work the system may start in a process where the launcher has not started yet: it first makes
 * sure the launcher is set up ([LauncherApplication.Companion]'s initialize, on the main thread),
 * then does its [work]. The launcher's workers are LauncherWorkers.
 */
open class LauncherWorker(@JvmField val context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    final override suspend fun doWork(): Result {
        LoadGateway.load(Dispatchers.Main, SuspendingTask(this, null, 1))
        return work()
    }

    /** The work itself, once the launcher is set up. */
    open suspend fun work(): Result = Result.success()
}
