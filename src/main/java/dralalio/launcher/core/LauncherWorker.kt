package dralalio.launcher.core

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.core.LoadGateway
import app.core.SuspendingTask
import kotlinx.coroutines.Dispatchers

/**
 * Work the system may start in a process where the launcher has not started yet: it first makes
 * sure the launcher is set up ([LauncherApplication.Companion]'s initialize, on the main thread).
 */
class LauncherWorker(@JvmField val context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        LoadGateway.load(Dispatchers.Main, SuspendingTask(this, null, 1))
        return Result.success()
    }
}
